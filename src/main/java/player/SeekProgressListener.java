/*
 * Ties a SeekBar to an AudioPlayerView. Every progress change refreshes the time label, and
 * changes made by the user are also remembered. When the finger lifts, the player seeks to the
 * last position the user chose, with seeking set true while the finger is down.
 */
package player;

import android.util.Log;
import android.widget.SeekBar;

import app.tasks.TaskHelpers;

import com.valnolio.player.AudioPlayerView;

public final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayerView player;
    /**
     * This is never reset. Releasing without dragging seeks to 0 on the first touch, or to the
     * previous drag's position on later touches.
     */
    public int seekPosition = 0;


    public SeekProgressListener(AudioPlayerView audioPlayerView) {
        this.player = audioPlayerView;
    }


    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.e("==Out Psaotiion", "==" + progress);
        // The label updates for every change, including progress set by code during playback.
        player.timeView.setText(TaskHelpers.formatDuration(progress));

        if (fromUser) {
            seekPosition = progress;
            Log.e("==Selected Psaotiion", "==" + progress);
            player.timeView.setText(TaskHelpers.formatDuration(progress));
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        player.seeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        AudioPlayerView playerView = player;
        // Clears seeking before the seek; when no MediaPlayer exists, the seek is skipped.
        playerView.seeking = false;
        MusicPlayer musicPlayer = playerView.musicPlayer;
        int position = seekPosition;
        if (musicPlayer.mediaPlayer != null) {
            musicPlayer.log(String.format("seekTo() %d ms", position));
            musicPlayer.mediaPlayer.seekTo(position);
        }
    }
}
