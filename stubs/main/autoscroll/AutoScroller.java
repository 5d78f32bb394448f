// Stand-in for AndroidX's list auto-scroll helper: scrolls listView while the ramp has a velocity and
// the list can still move that way.
package autoscroll;

import android.view.View;
import android.widget.ListView;

public final class AutoScroller {
    public final View target;
    public final ListView listView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.targetVelocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
