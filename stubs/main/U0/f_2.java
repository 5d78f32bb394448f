// Stand-in for Material Components' MaterialColors: a colour from a theme attribute.
package U0;

import android.content.Context;
import android.util.TypedValue;

public final class f_2 {
    /** The colour the theme gives attribute attr, or defaultColor when the theme has none. */
    public static int k(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }
}
