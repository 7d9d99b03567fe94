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

public final class ValueUpdateRunnable implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    public ValueUpdateRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                StoryMakerActivity.playAtIndex((StoryMakerActivity) this.target, this.value);
                return;
            case 9:
                StoryMakerActivity.playAtIndex(((StoryPageChangeListener) this.target).activity, this.value);
                return;
            case 10:
                ((ReshuffleImageTask) this.target).activity.progressBar.setProgress(this.value);
                return;
            case 11:
                TaskRunner.getInstance().handler.post(new TaskRunnable(this, 11));
                return;
            default:
                return;
        }
    }
}
