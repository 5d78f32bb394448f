/*
 * Resets the refresh icon to 0 degrees when its spin ends. rotation(720) targets an absolute
 * angle, so without this reset a second spin would not move the icon.
 */
package app.netspeed.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import in.adr.netspeed.activities.NetSpeedActivityBarchart;

public final class RotationResetListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        NetSpeedActivityBarchart.refreshIcon.setRotation(0.0f);
    }
}
