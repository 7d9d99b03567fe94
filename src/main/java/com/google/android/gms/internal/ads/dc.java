/*
 * Runnable posted with a target, a value and a kind. Kind 8 (StoryMakerActivity, start position)
 * and kind 9 (StoryPageChangeListener, selected page) play the story feed's reel at that position.
 * Kind 10 (ReshuffleImageTask, percent) shows the frame progress on the reshuffle screen's dialog;
 * kind 11 (CropImageActivity, index), run on the background executor, hands the crop screen's
 * title update to the main thread.
 */
package com.google.android.gms.internal.ads;

import app.handlers.StoryPageChangeListener;
import app.handlers.TaskRunnable;
import app.reshuffle.ReshuffleImageTask;

import com.valnolio.videoeditor.storymaker.StoryMakerActivity;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

public final class dc implements Runnable {
    public final int d;
    public final int e;
    public final Object f;

    public dc(Object target, int value, int kind) {
        this.d = kind;
        this.e = value;
        this.f = target;
    }

    @Override
    public final void run() {
        switch (this.d) {
            case 8:
                StoryMakerActivity.playAtIndex((StoryMakerActivity) this.f, this.e);
                return;
            case 9:
                StoryMakerActivity.playAtIndex(((StoryPageChangeListener) this.f).activity, this.e);
                return;
            case 10:
                ((ReshuffleImageTask) this.f).activity.progressBar.setProgress(this.e);
                return;
            case 11:
                TaskRunner.getInstance().handler.post(new TaskRunnable(this, 11));
                return;
            default:
                return;
        }
    }
}
