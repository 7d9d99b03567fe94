/*
 * Click listener; kind 1 is ReelPhotoActivity's save button: it starts the reel export
 * (MusicLoaderTask's export mode builds the FFmpeg arguments from the template and runs them).
 */
package com.google.android.material.datepicker;

import android.view.View;

import app.audio.ui.MusicLoaderTask;

public final class ReelExportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReelExportClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                new MusicLoaderTask(this.target, 2).execute();
                return;
            default:
                return;
        }
    }
}
