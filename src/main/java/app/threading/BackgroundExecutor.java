/*
 * A shared thread pool sized at twice the processor count, so 4 cores give 8 threads.
 */
package app.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundExecutor {
    public static final ExecutorService executor =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
}
