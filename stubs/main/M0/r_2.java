// Stand-in for WorkManager (WorkManagerImpl): enqueue runs the request's worker on the main looper every interval.
package M0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import L0.x_2;
import U0.p_2;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Worker;
import app.tasks.TaskRunner;

import java.util.HashSet;
import java.util.Set;

public final class r_2 {

    private final Context context;
    private final Set<String> uniqueWorkNames = new HashSet<>();

    private r_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static r_2 B(Context context) {
        return new r_2(context);
    }

    /** Enqueues the request under a unique name. With KEEP, the only policy here, a name already in use keeps its work. */
    public void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy, x_2 request) {
        if (uniqueWorkNames.add(uniqueWorkName)) {
            h(request);
        }
    }

    /** Enqueues a periodic request: its worker runs once per interval, the first time one interval from now. */
    public void h(x_2 request) {
        final p_2 spec = request.spec;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Worker worker = (Worker) Class.forName(spec.c).getConstructor(Context.class).newInstance(context);
                    new TaskRunner(worker, 2).run();
                } catch (ReflectiveOperationException e) {
                    Log.e("WM-WorkManager", "Could not create worker " + spec.c, e);
                }
                handler.postDelayed(this, spec.h);
            }
        }, spec.h);
    }
}
