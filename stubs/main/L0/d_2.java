// Stand-in for WorkManager's Constraints: set on the request; the scheduler stand-in does not wait for them.
package L0;

import java.util.Set;

public final class d_2 {

    public d_2(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
               boolean requiresStorageNotLow, long triggerContentUpdateDelay, long triggerMaxContentDelay, Set contentUriTriggers) {
    }
}
