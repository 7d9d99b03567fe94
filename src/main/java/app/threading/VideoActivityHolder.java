/*
 * Keeps a VideoGenerateActivity reference for this ActivityHolderBase subclass, which adds no
 * behaviour of its own.
 */
package app.threading;

import com.valnolio.makevideo.VideoGenerateActivity;

public final class VideoActivityHolder extends ActivityHolderBase {
    public final VideoGenerateActivity activity;
    public VideoActivityHolder(VideoGenerateActivity activity) {
        this.activity = activity;
    }
}
