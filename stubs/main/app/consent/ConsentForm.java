// Stand-in for the consent SDK's consent form: no form page exists here, so showing closes it at once.
package app.consent;

import android.app.Activity;

import x2.ConsentFormDismissedListener;

public final class ConsentForm {
    public void show(Activity activity, ConsentFormDismissedListener listener) {
        ConsentMainHandler.handler.post(new ConsentCallbackRunnable(listener, -1));
    }
}
