/*
 * The audio preview: play and pause buttons, a chronometer, a seek bar and a time label over a
 * MusicPlayer. The player reports its state and position to this view through a Dispatcher;
 * SeekProgressListener ties the seek bar. AudioListObserver releases the player when the host
 * screen stops.
 */
package com.valnolio.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.client.Dispatcher;

import com.valnolio.videoeditor.R;

import java.io.IOException;

import player.MusicPlayer;
import player.SeekProgressListener;

public class AudioPlayerView extends LinearLayout {
    public final View playButton;
    public final View pauseButton;
    public final PausableChronometer chronometer;
    public final SeekBar seekBar;
    public final TextView timeView;
    public final MusicPlayer musicPlayer;
    /** True while the user drags the seek bar, so position updates do not move it. */
    public boolean seeking;

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.audio_player_view, this);
        playButton = findViewById(R.id.audio_play);
        pauseButton = findViewById(R.id.audio_pause);
        chronometer = findViewById(R.id.audio_chronometer);
        seekBar = findViewById(R.id.audio_seek);
        timeView = findViewById(R.id.audio_time);
        musicPlayer = new MusicPlayer(new Dispatcher(this, 1));
        seekBar.setOnSeekBarChangeListener(new SeekProgressListener(this));
        playButton.setOnClickListener(v -> {
            if (musicPlayer.mediaPlayer != null) {
                musicPlayer.play();
                playButton.setVisibility(GONE);
                pauseButton.setVisibility(VISIBLE);
            }
        });
        pauseButton.setOnClickListener(v -> {
            musicPlayer.pause();
            pauseButton.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
        });
        if (context instanceof LifecycleOwner) {
            AudioListObserver.instance = new AudioListObserver();
            AudioListObserver.instance.player = musicPlayer;
            ((LifecycleOwner) context).getLifecycle().addObserver(AudioListObserver.instance);
        }
    }

    /** Loads a track file; the seek bar spans its duration. */
    public void setTrack(String path) throws IOException {
        seekBar.setMax(musicPlayer.load(path));
    }
}
