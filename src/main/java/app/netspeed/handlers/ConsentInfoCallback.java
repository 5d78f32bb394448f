package app.netspeed.handlers;

import android.app.Activity;

import app.consentui.AppContainer;

import x2.ConsentFormDismissedListener;
import x2.ConsentInfoUpdateSuccessListener;

/**
 * Merged callbacks. Kind 7: the splash's consent info is up to date; the consent form is shown
 * when required, then the held listener is told.
 */
public final class ConsentInfoCallback implements ConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object target;
    public final Object listener;

    public ConsentInfoCallback(Object target, int kind, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        AppContainer.loadAndShowFormIfRequired((Activity) target, (ConsentFormDismissedListener) listener);
    }
}
