// Stand-in for AndroidX Activity's OnBackPressedDispatcher.
package g;

import app.netspeed.handlers.ListenerHolder;

import java.util.ArrayList;

public final class c_2 {
    private final ArrayList<ListenerHolder> holders = new ArrayList<>();

    /** Adds a back-press holder for its owner; the latest one added is asked first. */
    public final void a(Object owner, ListenerHolder holder) {
        holders.add(holder);
    }

    /** Gives the back press to the latest enabled holder; false when none takes it. */
    public final boolean dispatch() {
        for (int i = holders.size() - 1; i >= 0; i--) {
            ListenerHolder holder = holders.get(i);
            if (holder.enabled) {
                holder.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
