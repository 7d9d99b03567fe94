package com.valnolio.videoeditor.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import app.threading.BackgroundExecutor;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Runs BackgroundTasks on the shared executor and delivers their outcome on the main thread
 * (through DismissTask, see BackgroundTask.run). A cancelled task gets its onCancelled callback
 * on the main thread and its pending result is dropped.
 */
public final class TaskRunner {
    private static TaskRunner instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Set<BackgroundTask> cancelled = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public static void execute(BackgroundTask task) {
        getInstance().cancelled.remove(task);
        BackgroundExecutor.executor.execute(task);
    }

    public static void cancel(BackgroundTask task) {
        if (task != null && getInstance().cancelled.add(task)) {
            getInstance().handler.post(task::onCancelled);
        }
    }

    public static boolean isCancelled(BackgroundTask task) {
        return getInstance().cancelled.contains(task);
    }
}
