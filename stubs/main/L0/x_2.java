// Stand-in for WorkManager's PeriodicWorkRequest: the work spec.
package L0;

import U0.p_2;

public final class x_2 {

    public final p_2 spec;

    public x_2(p_2 spec) {
        this.spec = spec;
    }
}
