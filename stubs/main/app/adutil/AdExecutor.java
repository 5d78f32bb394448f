// Stand-in for the ads SDK's background executor.
package app.adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class AdExecutor {
    public static final Executor background = ForkJoinPool.commonPool();
}
