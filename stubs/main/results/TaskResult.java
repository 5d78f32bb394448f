// Stand-in for WorkManager's ListenableWorker.Result: the outcome a worker returns.
package results;

public final class TaskResult {

    public final boolean success;

    private TaskResult(boolean success) {
        this.success = success;
    }

    public static TaskResult success() {
        return new TaskResult(true);
    }
}
