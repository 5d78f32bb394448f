package app.netspeed.handlers;

import android.util.Log;

/**
 * Kind 16: the install-referrer connection listener. Kind 22: the consent request parameters
 * (no options are set).
 */
public final class SetupCallbacks {
    public final int kind;

    public SetupCallbacks(int kind) {
        this.kind = kind;
    }

    public void onInstallReferrerSetupFinished(int responseCode) {
        Log.i("InstallReferrer", "Setup finished with response " + responseCode);
    }

    public void onInstallReferrerServiceDisconnected() {
        Log.i("InstallReferrer", "Service disconnected");
    }
}
