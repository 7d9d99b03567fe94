/*
 * When playback ends, this shuts down the owner's progress scheduler and clears the scheduler and
 * progress task references. It resets the dispatcher position to 0, logs the completion and
 * reports the new playback state.
 */
package player;

import android.media.MediaPlayer;

import app.client.Dispatcher;

import java.util.concurrent.ScheduledExecutorService;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayer owner;

    public PlaybackCompletionListener(MusicPlayer musicPlayerOwner) {
        this.owner = musicPlayerOwner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ScheduledExecutorService scheduler = owner.scheduler;
        // The position reset happens only when a scheduler was running. After it is cleared to
        // null, a repeated completion skips the reset, but it still logs and updates the state
        // below.
        if (scheduler != null) {
            scheduler.shutdownNow();
            owner.scheduler = null;
            owner.progressTask = null;
            Dispatcher dispatcher = owner.dispatcher;
            if (dispatcher != null) {
                dispatcher.setPlaybackPosition(0);
            }
        }
        owner.log("MediaPlayer playback completed");
        Dispatcher dispatcher = owner.dispatcher;
        if (dispatcher != null) {
            dispatcher.updatePlaybackState(3);
        }
    }
}
