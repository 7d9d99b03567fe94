package com.valnolio.cropper;

/**
 * Runs the wrapped task where it is posted (the UI thread).
 */
public final class MainThreadTask implements Runnable {
    public final Runnable task;

    public MainThreadTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
