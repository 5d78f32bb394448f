// Stand-in for WorkManager's PeriodicWorkRequest.Builder (kind 1 = periodic).
package L0;

import U0.p_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class r_2 {

    /** Whether backoff criteria were set. */
    public boolean a;
    public final p_2 c;
    public final Set<String> d = new LinkedHashSet<>();

    public r_2(int kind, Class workerClass) {
        this.c = new p_2(workerClass.getName());
    }

    public Object a() {
        return new x_2(c);
    }
}
