package consent;

import android.app.Activity;

import in.adr.netspeed.MyApplication;

/**
 * Shows the full-screen ad before a main-screen action, then runs the action. No such ad is ever
 * loaded here, so the action runs at once.
 */
public final class ConsentDialogBuilder {
    public final Activity activity;

    public ConsentDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public void show(Activity activity, MyApplication.OnShowAdCompleteListener callback) {
        callback.onShowAdComplete();
    }
}
