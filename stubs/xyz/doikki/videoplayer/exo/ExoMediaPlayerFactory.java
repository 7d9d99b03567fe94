/*
 * Stand-in for DKVideoPlayer's ExoPlayer module, whose ExoPlayer 2.18.1 no registry here serves:
 * the factory hands on to DKVideoPlayer's own MediaPlayer-based player.
 */
package xyz.doikki.videoplayer.exo;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class ExoMediaPlayerFactory extends AndroidMediaPlayerFactory {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
