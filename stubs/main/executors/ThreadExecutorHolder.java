// Stand-in for a serial executor: queued tasks run in order on the backing executor.
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.tasks.TaskRunner;

public final class ThreadExecutorHolder implements Executor {
    public final Executor backend;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public ThreadExecutorHolder(Executor backend) {
        this.backend = backend;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        backend.execute(new TaskRunner(this, 8));
    }

    /** Runs queued tasks until the queue is empty. */
    public void runQueued() {
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.poll();
                if (task == null) {
                    running = false;
                    return;
                }
            }
            task.run();
        }
    }
}
