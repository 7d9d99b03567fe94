/*
 * Runnable posted with a target, a value and a kind. Kind 8 (StoryMakerActivity, start position)
 * and kind 9 (StoryPageChangeListener, selected page) play the story feed's reel at that position.
 */
package com.google.android.gms.internal.ads;

import app.handlers.StoryPageChangeListener;

import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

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
            default:
                return;
        }
    }
}
