// Stand-in for the ads SDK's debug-logging updater: with developer settings on, debug logging is enabled.
package addebug;

import android.content.Context;

import adlog.AdDebugState;

import futures.AdFuture;

public final class AdDebugUpdater {

    public AdDebugUpdater(Context context) {
    }

    public AdFuture updateEnablement() {
        synchronized (AdDebugState.lock) {
            AdDebugState.enabled = true;
        }
        AdFuture future = new AdFuture();
        future.complete(null);
        return future;
    }
}
