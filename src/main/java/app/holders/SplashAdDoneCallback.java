package app.holders;

import android.content.Intent;

import app.netspeed.handlers.SplashCountdown;

import in.adr.netspeed.MyApplication;
import in.adr.netspeed.activities.NetSpeedPermissionActivity;
import in.adr.netspeed.activities.NetSpeedSplashActivity;

/**
 * Merged callback. Kind 22: the splash's app-open ad is done (or there was none), so the splash
 * hands over to the permission screen, which forwards to the main screen when both grants hold.
 */
public final class SplashAdDoneCallback implements MyApplication.OnShowAdCompleteListener {
    public final int kind;
    public final Object target;

    public SplashAdDoneCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onShowAdComplete() {
        NetSpeedSplashActivity activity = ((SplashCountdown) target).activity;
        activity.startActivity(new Intent(activity, NetSpeedPermissionActivity.class));
        activity.finish();
    }
}
