// Stand-in for AndroidX's PopupWindowCompat API 23 helper: the framework calls.
package popup;

import android.widget.PopupWindow;

public final class PopupWindowApi23Helper {
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int type) {
        popupWindow.setWindowLayoutType(type);
    }
}
