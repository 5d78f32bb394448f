// Stand-in for AndroidX's drag helper: settles the captured view with a scroller (drag state 2),
// then goes idle (0) on the next frame.
package drag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import app.tasks.TaskRunner;

public final class AnimatorHolder {
    public final ViewGroup parent;
    public final OverScroller scroller;
    public View captured;
    public int dragState;

    public AnimatorHolder(ViewGroup parent) {
        this.parent = parent;
        this.scroller = new OverScroller(parent.getContext());
    }

    public void setDragState(int state) {
        dragState = state;
    }

    /** One settling step; true while the captured view is still moving. */
    public boolean continueSettling() {
        if (dragState != 2) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        if (captured != null) {
            captured.offsetLeftAndRight(scroller.getCurrX() - captured.getLeft());
            captured.offsetTopAndBottom(scroller.getCurrY() - captured.getTop());
        }
        if (!more) {
            parent.post(new TaskRunner(this, 14));
        }
        return more;
    }
}
