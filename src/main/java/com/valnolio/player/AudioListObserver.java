/*
 * Lifecycle observer that shuts down the shared MusicPlayer when its owner stops; start only logs.
 */
package com.valnolio.player;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import player.MusicPlayer;

public class AudioListObserver implements LifecycleObserver {

    public static AudioListObserver instance;
    public MusicPlayer player;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        Log.e("TAG", "================================>>>> lifecycle STARTED");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        // Copied to a local so the checks and the release all use one reference, even if the field
        // changes.
        MusicPlayer musicPlayer = player;
        if (musicPlayer != null) {
            musicPlayer.stopPlayback();
            if (musicPlayer.mediaPlayer != null) {
                musicPlayer.log("release() and mMediaPlayer = null");
                musicPlayer.mediaPlayer.release();
                // Nulling the media player and listener after release means a second ON_STOP skips
                // release and only calls stopPlayback again.
                musicPlayer.mediaPlayer = null;
                musicPlayer.playerListener = null;
            }
        }
    }
}
