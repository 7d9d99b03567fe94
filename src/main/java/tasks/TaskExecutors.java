/*
 * Executors for task listeners: MAIN (also listenerExecutor) runs them on the main thread,
 * continuationExecutor on the thread that completes the task.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class TaskExecutors {
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor listenerExecutor = MAIN;
    public static final Executor continuationExecutor = Runnable::run;
}
