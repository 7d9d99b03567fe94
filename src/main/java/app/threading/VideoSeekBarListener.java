/*
 * Handles two seek bars on the video screen: mode 0 sets where the music starts, and other modes
 * set the slideshow speed. Each progress change updates labels and static fields at once. The
 * heavier steps run only when the finger lifts: persisting the start time, seeking the player, or
 * submitting TaskRunnable code 16 to BackgroundExecutor.
 */
package app.threading;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;

import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;

import java.text.ParseException;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final VideoGenerateActivity activity;

    public VideoSeekBarListener(VideoGenerateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void updateSeekBar(final SeekBar seekBar) {
    }

    private final void resetSeekBar(final SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // The value is mirrored into seekBar; a ParseException from formatTime
                // leaves the old label in place.
                activity.seekBar.setProgress(seekBar.getProgress());
                try {
                    activity.startTimeText.setText("Start :" + VideoGenerateActivity.formatTime(seekBar.getProgress()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Progress is offset by 2, so a bar at 0 means speed 2 and a bar at 3 means 5;
                // clipDurationMs stores that times 1000, giving 5000.
                int speed = progress + 2;
                activity.speedText.setText(String.valueOf(speed));
                VideoGenerateActivity.clipDurationMs = speed * 1000;
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                // playbackPosition is passed to MediaPlayer.seekTo, which takes milliseconds. The
                // seek is skipped when there is no player, and an IllegalStateException from a
                // player in the wrong state is only printed.
                activity.playbackPosition = seekBar.getProgress();
                DashboardManager.setTime(activity.playbackPosition);
                activity.seekBar.setProgress(seekBar.getProgress());
                try {
                    activity.startTimeText.setText("Start :" + VideoGenerateActivity.formatTime(seekBar.getProgress()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                MediaPlayer player = activity.mediaPlayer;
                if (player != null) {
                    try {
                        player.seekTo(activity.playbackPosition);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // elapsedTime is zeroed and the raw bar value is stored in speedProgress before
                // the work is submitted, so the background task sees both.
                activity.elapsedTime = 0L;
                VideoGenerateActivity.speedProgress = seekBar.getProgress();
                Log.e("video speed ", "==" + VideoGenerateActivity.clipDurationMs);
                BackgroundExecutor.executor.execute(new TaskRunnable(this, 16));
                break;
        }
    }
}
