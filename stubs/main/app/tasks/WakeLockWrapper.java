// Stand-in for Play services' counted wake lock: heldCount holds of one partial wake lock, some tracked by reason.
package app.tasks;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;

/**
 * This stub lacks acquire, so nothing here raises heldCount; Play services' counted wake lock
 * takes holds through acquire with a timeout.
 */
public final class WakeLockWrapper {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public final HashMap<String, Integer> trackedHolds = new HashMap<>();
    public int heldCount;

    public WakeLockWrapper(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return heldCount > 0;
        }
    }

    /** Drops the holds taken for tracked reasons. */
    public void releaseTrackedHolds() {
        synchronized (lock) {
            for (int count : trackedHolds.values()) {
                heldCount = Math.max(0, heldCount - count);
            }
            trackedHolds.clear();
            if (heldCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public void release() {
        synchronized (lock) {
            if (heldCount > 0 && --heldCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
