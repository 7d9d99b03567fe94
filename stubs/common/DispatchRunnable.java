/*
 * Stand-in for the Play services Tasks.call runnable (renamed by the minifier): completes task
 * with what callable returns or throws.
 */
package common;

import java.util.concurrent.Callable;

import tasks.TaskImpl;

public final class DispatchRunnable<T> implements Runnable {
    private final TaskImpl<T> task;
    private final Callable<T> callable;

    public DispatchRunnable(TaskImpl<T> task, Callable<T> callable, int kind, boolean flag) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
