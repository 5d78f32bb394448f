// Stand-in for AndroidX's ViewCompat: its per-view map.
package compat;

import java.util.WeakHashMap;

public final class ViewCompatUtil {
    public static WeakHashMap viewMap;
}
