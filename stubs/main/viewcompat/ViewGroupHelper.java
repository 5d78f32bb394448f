// Stand-in for AndroidX's ViewGroupCompat helper: the framework's layout suppression.
package viewcompat;

import android.view.ViewGroup;

public final class ViewGroupHelper {
    public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
