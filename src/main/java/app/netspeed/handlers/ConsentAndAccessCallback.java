/*
 * One object serves three callback roles, and the interface method the caller invokes picks the
 * role, not kind. a rechecks usage access on the permission screen and sets step two's tick, its
 * clickability and the continue button. onConsentInfoUpdateFailure passes the error on to target
 * as a dismissed listener. onConsentFormDismissed starts the splash's ad setup, so for that role
 * target must be the splash activity.
 */
package app.netspeed.handlers;

import M1.F0;

import android.view.View;

import app.consentui.AppContainer;

import in.adr.netspeed.MyApplication;
import in.adr.netspeed.activities.NetSpeedPermissionActivity;
import in.adr.netspeed.activities.NetSpeedSplashActivity;

import x2.ConsentFormDismissedListener;
import x2.ConsentInfoUpdateFailureListener;

/**
 * Merged callbacks. Kind 10: consent update failed, handed to the held dismissed listener.
 * Kind 11: usage-access settings returned to the permission screen, step two is checked again.
 * Kind 12: consent gathering done on the splash; ads start once when they may be requested.
 */
public final class ConsentAndAccessCallback implements g.b_2, ConsentInfoUpdateFailureListener, ConsentFormDismissedListener {
    public final int kind;
    public final Object target;

    public ConsentAndAccessCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object result) {
        NetSpeedPermissionActivity activity = (NetSpeedPermissionActivity) target;
        if (activity.hasUsageStatsPermission()) {
            activity.iconStepTwo.setVisibility(View.VISIBLE);
            activity.layoutStepTwo.setClickable(false);
            // Continue needs both grants: the usage access checked above and a checkPermission
            // result of 0.
            boolean granted = ApiCompat.checkPermission(activity) == 0;
            activity.continueButton.setEnabled(granted);
            activity.continueButton.setClickable(granted);
        } else {
            activity.iconStepTwo.setVisibility(View.GONE);
            activity.layoutStepTwo.setClickable(true);
            activity.continueButton.setEnabled(false);
            activity.continueButton.setClickable(false);
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(Object formError) {
        ((ConsentFormDismissedListener) target).onConsentFormDismissed(formError);
    }

    @Override
    public final void onConsentFormDismissed(Object formError) {
        NetSpeedSplashActivity activity = (NetSpeedSplashActivity) target;
        // The consent check runs first, so the guard is set only once it passes. getAndSet returns
        // the old value, so only the first passing call runs the block, even if a dismissal is
        // reported twice.
        if (AppContainer.getInstance(activity).consentInformation.a() && !activity.launchGuard.getAndSet(true)) {
            F0.e().f(activity, null);
            ((MyApplication) activity.getApplication()).adManager.loadAd(activity);
        }
    }
}
