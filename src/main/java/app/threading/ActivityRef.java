/*
 * Pairs a VideoGenerateActivity with an int; BitmapTarget mode 0 uses its activity's themeOverlay.
 */
package app.threading;

import com.valnolio.makevideo.VideoGenerateActivity;

public final class ActivityRef {

    public final VideoGenerateActivity activity;
    public final int index;

    public ActivityRef(VideoGenerateActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
