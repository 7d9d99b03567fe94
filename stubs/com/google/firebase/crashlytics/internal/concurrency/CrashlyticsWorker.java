/*
 * Stand-in for Crashlytics' CrashlyticsWorker with the minifier's names of its two continuations.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import tasks.Task;
import tasks.TaskSource;

public class CrashlyticsWorker {
    public static Object d(Runnable runnable, Task task) {
        runnable.run();
        return null;
    }

    public static Task e(TaskSource source, Task task) {
        try {
            return source.then(task.getResult());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
