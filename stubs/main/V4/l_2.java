// Stand-in for Play Core's task helper: k gives a task that already failed.
package V4;

import G2.o_2;

public final class l_2 {
    public static o_2 k(Exception exception) {
        o_2 task = new o_2();
        task.e(exception);
        return task;
    }
}
