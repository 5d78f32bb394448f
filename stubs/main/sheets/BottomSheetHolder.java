// Stand-in for Material's bottom-sheet settling tracker: posts one settle step per frame on the sheet view.
package sheets;

import android.view.View;

import app.tasks.TaskRunner;

public final class BottomSheetHolder {
    public final Object behavior;
    public final View view;
    public boolean posted;
    public int targetState;

    public BottomSheetHolder(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!posted) {
            posted = true;
            view.postOnAnimation(new TaskRunner(this, 7));
        }
    }
}
