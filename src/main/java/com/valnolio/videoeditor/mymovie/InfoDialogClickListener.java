/*
 * Opens the bottom information sheet for a player activity; action chooses the activity type: 0
 * for MyPlayer, 1 for StatusPlayer, any other value for VideoPlayer. Each branch casts activity to
 * that type and passes this listener to the matching converter, which reads activity, videoFile
 * and sourceFile back from these fields. The MyPlayer and VideoPlayer branches pause playback
 * first, and VideoPlayerInfoConvertListener's yes button resumes it; the StatusPlayer branch leaves playback
 * alone.
 */
package com.valnolio.videoeditor.mymovie;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valnolio.videoeditor.R;

import dialogs.DialogBuilder;

import java.io.File;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class InfoDialogClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    /**
     * The converter shows this file's length as the size; sourceFile supplies the extension.
     */
    public final File videoFile;
    public final File sourceFile;
    public final int action;

    public InfoDialogClickListener(AppCompatActivity activity, File videoFile, File sourceFile, int action) {
        this.action = action;
        this.activity = activity;
        this.videoFile = videoFile;
        this.sourceFile = sourceFile;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0: {

                BaseVideoView videoPlayer = ((MyPlayer) activity).videoView;
                if (videoPlayer != null) {
                    videoPlayer.pause();
                }

                // A failure while building or showing the sheet is swallowed, and playback then
                // stays paused.
                try {
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.layoutRes = R.layout.dialog_information;
                    dialogBuilder.convertListener = new MyPlayerInfoConvertListener(this);
                    dialogBuilder.margin = 0;
                    dialogBuilder.gravity = Gravity.BOTTOM;
                    // Unlike the exit dialog, a tap outside closes this sheet.
                    dialogBuilder.cancelOutside = true;
                    dialogBuilder.show(activity.getSupportFragmentManager());
                } catch (Exception e) {
                }
            }
            break;
            case 1: {

                try {
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.layoutRes = R.layout.dialog_information;
                    dialogBuilder.convertListener = new InfoDialogConvertListener(this);
                    dialogBuilder.margin = 0;
                    dialogBuilder.gravity = Gravity.BOTTOM;
                    dialogBuilder.cancelOutside = true;
                    dialogBuilder.show(((StatusPlayer) activity).getSupportFragmentManager());
                } catch (Exception e) {
                }

            }
            break;
            default: {

                // VideoPlayer passes action 2, which lands here.
                BaseVideoView videoPlayer = ((VideoPlayer) activity).videoView;
                if (videoPlayer != null) {
                    videoPlayer.pause();
                }

                try {
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.layoutRes = R.layout.dialog_information;
                    dialogBuilder.convertListener = new VideoPlayerInfoConvertListener(this);
                    dialogBuilder.margin = 0;
                    dialogBuilder.gravity = Gravity.BOTTOM;
                    dialogBuilder.cancelOutside = true;
                    dialogBuilder.show(activity.getSupportFragmentManager());
                } catch (Exception e) {
                }
            }
            break;
        }

    }
}
