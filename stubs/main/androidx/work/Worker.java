// Stand-in for AndroidX WorkManager's Worker: a unit of background work that the scheduler stand-in (M0.r_2) runs.
package androidx.work;

import android.content.Context;

import results.TaskResult;

public abstract class Worker {

    private final Context context;
    /** Where the run's outcome lands: j(result) on success, k(error) when doWork throws. */
    public final WorkOutcome r = new WorkOutcome();

    public Worker(Context context) {
        this.context = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return context;
    }

    public abstract TaskResult doWork();
}
