// Stand-in for WorkManager's Constraints: kept with the request; the scheduler stand-in does not wait for them.
package L0;

import java.util.Set;

public final class d_2 {

    public final int a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final long f;
    public final long g;
    public final Set h;

    public d_2(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
               boolean requiresStorageNotLow, long triggerContentUpdateDelay, long triggerMaxContentDelay, Set contentUriTriggers) {
        a = requiredNetworkType;
        b = requiresCharging;
        c = requiresDeviceIdle;
        d = requiresBatteryNotLow;
        e = requiresStorageNotLow;
        f = triggerContentUpdateDelay;
        g = triggerMaxContentDelay;
        h = contentUriTriggers;
    }
}
