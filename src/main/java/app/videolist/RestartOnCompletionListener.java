/*
 * Plays StatusPlayer's video again from the start when it ends.
 */
package app.videolist;

import android.media.MediaPlayer;

import com.valnolio.videoeditor.mymovie.StatusPlayer;

public final class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final StatusPlayer player;

    public RestartOnCompletionListener(StatusPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.videoView.start();
    }
}
