/*
 * Holds the MediaPlayer of the audio preview. play() starts the loaded track and a scheduler that
 * posts the position to the dispatcher (its AudioPlayerView) on the main thread every second;
 * pause() and stopPlayback() stop both. At the end of the track PlaybackCompletionListener stops
 * the scheduler and reports COMPLETED.
 */
package player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.client.Dispatcher;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MusicPlayer {
    public MediaPlayer mediaPlayer;
    public PlaybackCompletionListener playerListener;
    public Dispatcher dispatcher;
    public ScheduledExecutorService scheduler;
    public Runnable progressTask;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MusicPlayer(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Opens a track file and returns its duration in milliseconds. */
    public int load(String path) throws IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            playerListener = new PlaybackCompletionListener(this);
            mediaPlayer.setOnCompletionListener(playerListener);
        } else {
            stopPlayback();
            mediaPlayer.reset();
            // The next track starts from its beginning, with Play shown.
            dispatcher.setPlaybackPosition(0);
            dispatcher.updatePlaybackState(2);
        }
        log("load() " + path);
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();
        return mediaPlayer.getDuration();
    }

    public void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            log("playbackStart()");
            mediaPlayer.start();
            dispatcher.updatePlaybackState(0);
            Runnable task = progressTask = () -> {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    dispatcher.setPlaybackPosition(mediaPlayer.getCurrentPosition());
                }
            };
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(() -> mainHandler.post(task), 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlayback();
            dispatcher.updatePlaybackState(1);
        }
    }

    /** Pauses the track and ends the position updates, keeping the position. */
    public void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            log("playbackPause()");
            mediaPlayer.pause();
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
            progressTask = null;
        }
    }

    public void log(String message) {
        Log.d("MusicPlayer", message);
    }
}
