/*
 * Reacts to the main screen's full-screen ad: when the ad is dismissed, the activity loads its
 * native ad, while showing or failing to show triggers nothing.
 */
package app.netspeed.handlers;

import app.core.AdContentCallback;
import app.core.AdFailure;

import in.adr.netspeed.activities.NetSpeedMainActivity;

public final class MainActivityCallback extends AdContentCallback {
    public final NetSpeedMainActivity activity;

    @Override
    public final void onDismissed() {
        this.activity.loadNativeAd();
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onShowFailed(AdFailure adError) {
    }

    public MainActivityCallback(NetSpeedMainActivity activity) {
        this.activity = activity;
    }

}
