// Stand-in for AppCompat's popup window (a framework PopupWindow).
package widget;

import android.widget.PopupWindow;

public class PopupView extends PopupWindow {
}
