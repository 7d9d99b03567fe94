/*
 * Template for work done off the main thread: run executes the subclass's doInBackground on
 * whatever thread runs this Runnable. The outcome is posted to TaskRunner's handler as a
 * DismissTask, carrying the returned value with code 5, or the caught Throwable with code 6.
 */
package com.valnolio.videoeditor.taskscheduler;

import android.util.Log;

import future.utils.DismissTask;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BackgroundTask implements Runnable {

    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicReference threadRef = new AtomicReference();

    public abstract void onCancelled();

    public abstract Object doInBackground();

    public abstract void onResult(Object result);

    public abstract void onError(Throwable err);


    @Override
    public final void run() {
        try {
            Log.d("Task", "Task : " + Thread.currentThread().getName());
            Thread thread = Thread.currentThread();
            // claim the task for the current thread
            while (!threadRef.compareAndSet(null, thread)
                    && threadRef.get() == null) {
            }
            running.set(false);
            Object data = doInBackground();
            TaskRunner.getInstance().handler.post(new DismissTask(this, data, 5, false));
        } catch (Throwable error) {
            // Any Throwable from doInBackground, including Errors, is caught here and posted
            // through the handler, so it never reaches the executing thread.
            Log.e("Task", "handle background Task  error " + error);
            TaskRunner.getInstance().handler.post(new DismissTask(this, error, 6, false));
        }
    }
}
