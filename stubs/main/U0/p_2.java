// Stand-in for WorkManager's WorkSpec: the worker class, repeat interval, flex, constraints and backoff.
package U0;

import L0.d_2;

public final class p_2 {

    public static final String x = "WM-WorkSpec";

    /** Worker class name. */
    public final String c;
    /** Repeat interval in ms. */
    public long h;
    /** Flex in ms. */
    public long i;
    public d_2 j;
    /** Backoff policy. */
    public int l;
    /** Backoff delay in ms. */
    public long m;

    public p_2(String workerClassName) {
        c = workerClassName;
    }
}
