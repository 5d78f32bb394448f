/*
 * Eases animations out: progress starts fast and slows toward the end, following 1 - (1 - t)^2.
 */
package app.netspeed.handlers;

import android.view.animation.Interpolator;

import in.adr.netspeed.activities.NetSpeedSpeedTestActivity;

public final class QuadraticDecelerateInterpolator implements Interpolator {
    public final NetSpeedSpeedTestActivity activity;

    public QuadraticDecelerateInterpolator(NetSpeedSpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        // For input 0.5 this gives 1 - 0.5^2 = 0.75. Input 0 gives 0 and input 1 gives 1, so the
        // end points stay fixed.
        return (float) (1.0d - Math.pow(1.0f - input, 2.0d));
    }
}
