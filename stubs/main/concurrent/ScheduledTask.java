// Stand-in for the HTTP client's scheduled task: a named job run by the task scheduler.
package concurrent;

public final class ScheduledTask {
    public final String name;
    public final Runnable body;
    public TaskQueue queue;

    public ScheduledTask(String name, Runnable body) {
        this.name = name;
        this.body = body;
    }
}
