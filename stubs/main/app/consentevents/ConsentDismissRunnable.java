// Stand-in for the consent SDK's "retry finished" task (kind 13): clears the retry flag.
package app.consentevents;

import app.consent.ConsentInfo;

public final class ConsentDismissRunnable implements Runnable {
    public final ConsentInfo consentInfo;

    public ConsentDismissRunnable(ConsentInfo consentInfo, int kind) {
        this.consentInfo = consentInfo;
    }

    @Override
    public void run() {
        consentInfo.setRetryInProgress(false);
    }
}
