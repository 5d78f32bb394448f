/*
 * Shows the splash layout, starts SplashCountdown, and queues a consent information update on the
 * consent loader's executor with a success callback and a failure callback. If the consent state
 * a() already reports true, it also calls F0.e().f and asks the application's adManager to load an
 * ad, at most once per launchGuard.
 */
package in.adr.netspeed.activities;

import M1.F0;

import V0.r_2;

import app.consentui.AppContainer;

import android.os.Bundle;

import app.netspeed.handlers.ConsentAndAccessCallback;
import app.netspeed.handlers.ConsentInfoCallback;
import app.netspeed.handlers.SetupCallbacks;
import app.netspeed.handlers.SplashCountdown;

import in.adr.netspeed.MyApplication;

import j.j_2;

import java.util.concurrent.atomic.AtomicBoolean;

import x2.K_2;

public class NetSpeedSplashActivity extends j_2 {
    public static final int INITIAL_STATE = 0;
    /**
     * getAndSet(true) returns the old value atomically, so only the first caller finds false and
     * goes on.
     */
    public final AtomicBoolean launchGuard = new AtomicBoolean(false);
    public long startTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492899);
        new SplashCountdown(this).start();
        AppContainer app = AppContainer.getInstance(this);
        ConsentAndAccessCallback consentListener = new ConsentAndAccessCallback(this, 12);
        SetupCallbacks params = new SetupCallbacks(22);
        K_2 consentInformation = app.consentInformation;
        ConsentInfoCallback successListener = new ConsentInfoCallback(this, 7, consentListener);
        ConsentAndAccessCallback failureListener = new ConsentAndAccessCallback(consentListener, 10);
        // queue a consent information update with these listeners
        synchronized (consentInformation.d) {
            consentInformation.f = true;
        }
        consentInformation.h = params;
        x2.b_2 consentLoader = consentInformation.b;
        r_2 updateTask = new r_2(consentLoader, this, params, successListener, failureListener, 3, false);
        consentLoader.p.execute(updateTask);
        // Because && short-circuits, launchGuard is consumed only when a() is true; when a() is
        // false the guard stays unset for a later getAndSet.
        if (AppContainer.getInstance(this).consentInformation.a() && !launchGuard.getAndSet(true)) {
            F0.e().f(this, null);
            ((MyApplication) getApplication()).adManager.loadAd(this);
        }
    }
}
