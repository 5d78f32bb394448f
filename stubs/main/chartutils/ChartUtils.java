// Stand-in for MPAndroidChart's Utils: unit conversion.
package chartutils;

import android.content.res.Resources;

public final class ChartUtils {
    private ChartUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
