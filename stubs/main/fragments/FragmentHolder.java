// Stand-in for AndroidX's fragment manager: queued actions run on execPendingActions, refused after
// the state is saved unless state loss is allowed.
package fragments;

import java.util.ArrayList;

public final class FragmentHolder {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public boolean stateSaved;

    public boolean execPendingActions(boolean allowStateLoss) {
        if (stateSaved && !allowStateLoss) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        boolean didSomething = false;
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
            didSomething = true;
        }
        return didSomething;
    }
}
