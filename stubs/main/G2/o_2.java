// Stand-in for Play Core's task: completes once with a result or an exception.
package G2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class o_2 {
    public boolean complete;
    public Object result;
    public Exception exception;
    private final List<Object[]> listeners = new ArrayList<>();

    /** Adds a success listener, run on the executor once the task succeeds. */
    public final synchronized o_2 c(Executor executor, e_2 listener) {
        if (!complete) {
            listeners.add(new Object[]{executor, listener});
        } else if (exception == null) {
            notify(executor, listener);
        }
        return this;
    }

    /**
     * Only failure can be set here; Play Core's task can also be completed with a result, which
     * runs the success listeners.
     */
    public final void e(Exception error) {
        finish(null, error);
    }

    private synchronized void finish(Object value, Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        exception = error;
        if (error == null) {
            for (Object[] entry : listeners) {
                notify((Executor) entry[0], (e_2) entry[1]);
            }
        }
        listeners.clear();
    }

    private void notify(Executor executor, final e_2 listener) {
        final Object value = result;
        executor.execute(() -> listener.b(value));
    }
}
