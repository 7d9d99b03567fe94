/*
 * A tap on StatusPlayer's video pauses it and shows the paused overlay, or resumes it.
 */
package app.videolist;

import android.view.MotionEvent;
import android.view.View;

import com.valnolio.videoeditor.mymovie.StatusPlayer;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final StatusPlayer player;
    public final int mode;

    public PlayerTouchListener(StatusPlayer player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the press toggles, so one tap pauses or resumes exactly once; the move and release
        // events of the same gesture change nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (player.videoView.isPlaying()) {
                player.videoView.pause();
                player.playingStatusLayout.setVisibility(View.VISIBLE);
            } else {
                player.videoView.start();
                player.playingStatusLayout.setVisibility(View.GONE);
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this listener and stops
        // the view from handling the touch on its own.
        return true;
    }
}
