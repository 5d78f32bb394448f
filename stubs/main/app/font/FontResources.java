// Stand-in for AndroidX's ResourcesCompat font loading: font resources through the framework, cached by id.
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import java.util.HashMap;

public final class FontResources {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    private static final HashMap<Integer, Typeface> cache = new HashMap<>();

    public static Typeface getFont(Context context, int id) {
        return loadFont(context, id, new TypedValue(), 0, null, false, false);
    }

    /**
     * Loads font resource id (cached), delivering it to callback when one is given. With
     * cachedOnly only a font loaded before is returned, else null.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontLoadCallback callback,
                                    boolean fromInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        Typeface typeface;
        synchronized (cache) {
            typeface = cache.get(id);
        }
        if (typeface == null && !cachedOnly) {
            try {
                typeface = resources.getFont(id);
            } catch (Resources.NotFoundException e) {
                typeface = null;
            }
            if (typeface != null) {
                synchronized (cache) {
                    cache.put(id, typeface);
                }
            }
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onLoaded(typeface);
            } else if (!cachedOnly) {
                callback.onFailed(-3);
            }
        }
        return typeface;
    }
}
