// Stand-in for the HTTP client's task runner: ready tasks run one at a time on a pool thread
// (TaskRunner kind 9), started when the first task arrives.
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;

import app.tasks.TaskRunner;
import menu.MenuActionCallback;

public final class TaskScheduler {
    public final ReentrantLock lock = new ReentrantLock();
    public final Logger logger;
    public final MenuActionCallback backend;
    private final ArrayDeque<ScheduledTask> ready = new ArrayDeque<>();
    private boolean runnerActive;

    public TaskScheduler(ThreadPoolExecutor executor, Logger logger) {
        this.backend = new MenuActionCallback(executor, 0);
        this.logger = logger;
    }

    void enqueue(ScheduledTask task) {
        lock.lock();
        try {
            ready.add(task);
            if (runnerActive) {
                return;
            }
            runnerActive = true;
        } finally {
            lock.unlock();
        }
        ((ThreadPoolExecutor) backend.target).execute(new TaskRunner(this, 9));
    }

    /** The next ready task, or null (the runner then ends). Called with lock held. */
    public ScheduledTask awaitTaskToRun() {
        ScheduledTask task = ready.poll();
        if (task == null) {
            runnerActive = false;
        }
        return task;
    }

    public static void runTask(TaskScheduler scheduler, ScheduledTask task) {
        task.body.run();
    }
}
