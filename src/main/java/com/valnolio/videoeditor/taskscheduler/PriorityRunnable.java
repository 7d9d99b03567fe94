/*
 * Runs a wrapped task at a thread priority chosen by an int code: 0 lowers the running thread to
 * background priority, and 1 sets default priority. Any other code leaves the priority unchanged,
 * but catches and logs Exceptions from the task.
 */
package com.valnolio.videoeditor.taskscheduler;

import android.os.Process;

import com.google.android.gms.internal.measurement.AppUtils;

public final class PriorityRunnable implements Runnable {

    public final int priority;
    public final Runnable task;

    public PriorityRunnable(int priority, Runnable task) {
        this.priority = priority;
        this.task = task;
    }

    @Override
    public void run() {
        switch (priority) {
            case 0: {
                // setThreadPriority acts on the calling thread, so on a pooled thread the new
                // priority stays in place for later tasks. Exceptions from the task are not caught
                // in cases 0 and 1.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                task.run();
                break;
            }
            case 1: {
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                task.run();
                break;
            }
            default: {
                try {
                    task.run();
                } catch (Exception e) {
                    AppUtils.logError("Executor", "Background execution failure.", e);
                }
                break;
            }
        }
    }

}
