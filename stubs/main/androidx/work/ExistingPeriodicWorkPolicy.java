// Stand-in for WorkManager's policy for periodic work enqueued under a name that already has work.
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    /** The work already enqueued under the name stays, and the new request is dropped. */
    KEEP
}
