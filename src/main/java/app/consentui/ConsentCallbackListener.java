/*
 * Logs a warning naming the error when a consent form closes with one, and does nothing when it
 * closes cleanly; target and kind are only stored.
 */
package app.consentui;

import android.util.Log;

import x2.ConsentFormDismissedListener;

/**
 * Kind 1: the settings screen's privacy-options form has closed; an error is logged.
 */
public final class ConsentCallbackListener implements ConsentFormDismissedListener {
    public final Object target;
    public final int kind;

    public ConsentCallbackListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(Object formError) {
        if (formError != null) {
            Log.w("SettingsActivity", "Privacy options form closed with error " + formError);
        }
    }
}
