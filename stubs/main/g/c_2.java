// Stand-in for AndroidX Activity's OnBackPressedDispatcher.
package g;

import app.netspeed.handlers.BackPressedCallback;

import java.util.ArrayList;

public final class c_2 {
    private final ArrayList<BackPressedCallback> callbacks = new ArrayList<>();

    /** Adds a back-press callback for its owner; the latest one added is asked first. */
    public final void a(Object owner, BackPressedCallback callback) {
        callbacks.add(callback);
    }

    /** Gives the back press to the latest enabled callback; false when none takes it. */
    public final boolean dispatch() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackPressedCallback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
