// Stand-in for the HTTP client's task log lines and duration format.
package tasklog;

import java.util.Locale;
import java.util.logging.Logger;

import concurrent.ScheduledTask;
import concurrent.TaskQueue;

public final class TaskLogger {
    public static void log(Logger logger, ScheduledTask task, TaskQueue queue, String message) {
        logger.fine(queue.name + " " + message + ": " + task.name);
    }

    /**
     * This truncates and adds no padding, whereas OkHttp rounds the value and pads the result to
     * six characters.
     */
    public static String formatDuration(long nanos) {
        if (nanos < 1_000_000L) {
            return String.format(Locale.US, "%d µs", nanos / 1_000L);
        }
        if (nanos < 1_000_000_000L) {
            return String.format(Locale.US, "%d ms", nanos / 1_000_000L);
        }
        return String.format(Locale.US, "%d s", nanos / 1_000_000_000L);
    }
}
