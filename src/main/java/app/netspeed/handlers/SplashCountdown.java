/*
 * Counts down the splash screen for four seconds in one-second ticks and keeps the seconds left in
 * the activity's startTime. When the count ends, it asks the app's ad manager to show an ad,
 * passing a SplashAdDoneCallback.
 */
package app.netspeed.handlers;

import android.os.CountDownTimer;

import app.holders.SplashAdDoneCallback;

import in.adr.netspeed.MyApplication;
import in.adr.netspeed.activities.NetSpeedSplashActivity;

import java.util.concurrent.TimeUnit;

public final class SplashCountdown extends CountDownTimer {
    public final NetSpeedSplashActivity activity;

    public SplashCountdown(NetSpeedSplashActivity activity) {
        super(4000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Adding 1 rounds the count up: 3999 ms left gives toSeconds 3, plus 1, so the screen
        // shows 4.
        activity.startTime = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
    }

    @Override
    public final void onFinish() {
        NetSpeedSplashActivity activity = this.activity;
        activity.startTime = 0L;
        ((MyApplication) activity.getApplication()).adManager.showAd(activity, new SplashAdDoneCallback(this, 22));
    }
}
