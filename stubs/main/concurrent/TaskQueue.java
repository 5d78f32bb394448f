// Stand-in for the HTTP client's task queue: hands its tasks to the scheduler.
package concurrent;

public final class TaskQueue {
    public final TaskScheduler scheduler;
    public final String name;

    public TaskQueue(TaskScheduler scheduler, String name) {
        this.scheduler = scheduler;
        this.name = name;
    }

    public void schedule(ScheduledTask task) {
        task.queue = this;
        scheduler.enqueue(task);
    }
}
