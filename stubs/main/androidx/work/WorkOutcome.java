// Stand-in for WorkManager's settable future that receives a worker's result or failure.
package androidx.work;

import android.util.Log;

public final class WorkOutcome {

    public volatile Object result;
    public volatile Throwable failure;

    public void j(Object value) {
        result = value;
    }

    public void k(Throwable error) {
        failure = error;
        Log.e("WM-Worker", "Work failed", error);
    }
}
