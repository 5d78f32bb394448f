// Stand-in for the consent SDK's work executor: runs each task on the calling thread.
package x2;

import java.util.concurrent.Executor;

public final class r_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
