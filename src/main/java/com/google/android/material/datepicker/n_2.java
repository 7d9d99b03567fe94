/*
 * Click listener; kind 1 is ReelPhotoActivity's save button: it starts the reel export
 * (MusicLoaderTask's export mode builds the FFmpeg arguments from the template and runs them).
 */
package com.google.android.material.datepicker;

import android.view.View;

import app.audio.ui.MusicLoaderTask;

public final class n_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public n_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 1:
                new MusicLoaderTask(this.b, 2).execute();
                return;
            default:
                return;
        }
    }
}
