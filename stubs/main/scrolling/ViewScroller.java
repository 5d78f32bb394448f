// Stand-in for a posted scroll step: scrolls its view by a fixed amount.
package scrolling;

import android.view.View;

public final class ViewScroller {
    public final View view;
    public final int dx;
    public final int dy;

    public ViewScroller(View view, int dx, int dy) {
        this.view = view;
        this.dx = dx;
        this.dy = dy;
    }

    public void scroll() {
        view.scrollBy(dx, dy);
    }
}
