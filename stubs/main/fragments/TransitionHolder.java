// Stand-in for AndroidX's fragment exit-animation end: the container's view transition and the
// operation it completes.
package fragments;

import android.view.View;
import android.view.ViewGroup;

public final class TransitionHolder {
    /** The fragment operation waiting for the animation; complete() runs once. */
    public static final class Controller {
        public final Runnable onComplete;
        public boolean completed;

        public Controller(Runnable onComplete) {
            this.onComplete = onComplete;
        }

        public void complete() {
            if (!completed) {
                completed = true;
                onComplete.run();
            }
        }
    }

    public final ViewGroup container;
    public final View view;
    public final Controller controller;

    public TransitionHolder(ViewGroup container, View view, Controller controller) {
        this.container = container;
        this.view = view;
        this.controller = controller;
    }
}
