/*
 * Closes an information sheet and resumes the player that was paused when the sheet opened. The
 * action code says which converter type the listener field holds: 0 means MyPlayerInfoConvertListener on a
 * MyPlayer, any other value means VideoPlayerInfoConvertListener on a VideoPlayer. A code that does not match the
 * converter fails the cast with ClassCastException.
 */
package com.valnolio.videoeditor.mymovie;

import android.view.View;

import dialogs.DialogController;

import com.valnolio.nicedialog.ViewConvertListener;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class ResumePlayerClickListener implements View.OnClickListener {

    public final DialogController dialog;
    public final ViewConvertListener listener;
    public final int action;

    public ResumePlayerClickListener(ViewConvertListener listener, DialogController dialog,  int action) {
        this.action = action;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                dialog.dismiss();

                BaseVideoView videoPlayer = ((MyPlayer) ((MyPlayerInfoConvertListener) listener).info.activity).videoView;
                // The null check covers a player view that findViewById never found.
                if(videoPlayer != null) {
                    videoPlayer.resume();
                }
            }
            break;
            default: {
                dialog.dismiss();

                BaseVideoView videoPlayer = ((VideoPlayer) ((VideoPlayerInfoConvertListener) listener).info.activity).videoView;
                if(videoPlayer != null) {
                    videoPlayer.resume();
                }
            }
            break;
        }
    }
}
