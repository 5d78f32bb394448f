// Stand-in for the consent SDK's result delivery: tells the listener the form closed with a code (-1: no error).
package app.consent;

import x2.ConsentFormDismissedListener;

public final class ConsentCallbackRunnable implements Runnable {
    public final ConsentFormDismissedListener listener;
    public final int code;

    public ConsentCallbackRunnable(ConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(code < 0 ? null : Integer.valueOf(code));
    }
}
