/*
 * Stand-in for kotlinx.coroutines' CoroutineScheduler (renamed by the minifier): runs each task on
 * a pool of corePoolSize threads.
 */
package app.dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileInfoHolder {
    private final ExecutorService pool;

    public FileInfoHolder(int corePoolSize, int maxPoolSize, String name, long keepAliveNs) {
        pool = Executors.newFixedThreadPool(corePoolSize);
    }

    public static void dispatchDefault(FileInfoHolder scheduler, Runnable runnable, int flags) {
        scheduler.dispatch(runnable, false, (flags & 4) == 0);
    }

    public void dispatch(Runnable runnable, boolean blocking, boolean fair) {
        pool.execute(runnable);
    }
}
