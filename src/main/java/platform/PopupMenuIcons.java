package platform;

import android.widget.PopupMenu;

/** Popup menu helpers for API 29 and newer. */
public final class PopupMenuIcons {
    public static void showIcons(PopupMenu menu) {
        menu.setForceShowIcon(true);
    }
}
