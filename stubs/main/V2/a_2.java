// Stand-in for Material Components' ElevationOverlayProvider: in a dark theme, a surface colour gets
// a white overlay that grows with elevation; in a light theme it stays as it is.
package V2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

public final class a_2 {
    public final boolean enabled;
    public final float density;

    public a_2(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        this.enabled = night == Configuration.UI_MODE_NIGHT_YES;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** color with the overlay for elevation (pixels). */
    public final int a(int color, float elevation) {
        if (!enabled || elevation <= 0) {
            return color;
        }
        float dp = elevation / density;
        float alpha = Math.min(1f, ((4.5f * (float) Math.log(dp + 1)) + 2f) / 100f);
        int r = Math.round(Color.red(color) + (255 - Color.red(color)) * alpha);
        int g = Math.round(Color.green(color) + (255 - Color.green(color)) * alpha);
        int b = Math.round(Color.blue(color) + (255 - Color.blue(color)) * alpha);
        return Color.argb(Color.alpha(color), r, g, b);
    }
}
