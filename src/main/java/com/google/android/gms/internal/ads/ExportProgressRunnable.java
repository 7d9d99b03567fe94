package com.google.android.gms.internal.ads;

import app.threading.VideoSaveListener;

/**
 * Shows the renderer's export progress (percent) on the save listener's activity; runs on the UI
 * thread. Kind 1 is the editor's export.
 */
public final class ExportProgressRunnable implements Runnable {
    public final VideoSaveListener listener;
    public final float progress;
    public final int kind;

    public ExportProgressRunnable(VideoSaveListener listener, float progress, int kind) {
        this.listener = listener;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.activity.progressBar.setProgress((int) progress);
    }
}
