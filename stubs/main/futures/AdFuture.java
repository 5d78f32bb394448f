// Stand-in for the ads SDK's listenable future: completes once, then runs its listeners.
package futures;

import java.util.ArrayList;
import java.util.List;

public final class AdFuture {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Throwable error;

    public synchronized void complete(Throwable failure) {
        if (done) {
            return;
        }
        done = true;
        error = failure;
        for (Runnable r : listeners) {
            r.run();
        }
        listeners.clear();
    }

    public synchronized void whenDone(Runnable listener) {
        if (done) {
            listener.run();
        } else {
            listeners.add(listener);
        }
    }

    public synchronized Throwable error() {
        return error;
    }
}
