// Stand-in for the consent SDK's form load task: there is no consent server, so no form loads and the retry ends.
package app.consentload;

import android.app.Activity;

import app.consent.ConsentMainHandler;
import app.consent.ConsentSdkInstance;
import app.consentevents.ConsentDismissRunnable;
import app.consentstatus.ConsentStatusHolder;
import app.consentui.AppContainer;

public final class ConsentFormLoadTask implements Runnable {
    public final ConsentSdkInstance sdk;
    public final Activity activity;
    public final ConsentStatusHolder statusHolder;
    public final ConsentDismissRunnable onDone;
    public final AppContainer listener;
    public final int kind;

    public ConsentFormLoadTask(ConsentSdkInstance sdk, Activity activity, ConsentStatusHolder statusHolder,
                               ConsentDismissRunnable onDone, AppContainer listener, int kind, boolean unused) {
        this.sdk = sdk;
        this.activity = activity;
        this.statusHolder = statusHolder;
        this.onDone = onDone;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConsentMainHandler.handler.post(onDone);
    }
}
