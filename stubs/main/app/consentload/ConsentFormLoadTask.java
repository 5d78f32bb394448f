// Stand-in for the consent SDK's form load task: there is no consent server, so no form loads and the retry ends.
package app.consentload;

import android.app.Activity;

import app.consent.ConsentMainHandler;
import app.consent.ConsentSdkInstance;
import app.consentevents.ConsentDismissRunnable;
import app.consentstatus.ConsentStatusHolder;
import app.consentui.AppContainer;

public final class ConsentFormLoadTask implements Runnable {
    public final ConsentDismissRunnable onDone;

    public ConsentFormLoadTask(ConsentSdkInstance sdk, Activity activity, ConsentStatusHolder statusHolder,
                               ConsentDismissRunnable onDone, AppContainer listener, int kind, boolean unused) {
        this.onDone = onDone;
    }

    @Override
    public void run() {
        ConsentMainHandler.handler.post(onDone);
    }
}
