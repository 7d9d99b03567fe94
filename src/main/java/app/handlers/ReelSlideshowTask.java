/*
 * Runnable used for two jobs chosen by mode: starting the config load, or cycling preview images.
 * In the cycling mode it reschedules itself every 500 ms on the activity's mainHandler, so it
 * keeps running until it is removed from that handler.
 */
package app.handlers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makevideo.imageeditor.utils.UiThreadUtil;
import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;

public final class ReelSlideshowTask implements Runnable {
    // 0: load the template config on the UI thread; otherwise show the next preview image.
    public final int mode;
    public final ReelPhotoActivity activity;

    public ReelSlideshowTask(ReelPhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override public final void run() {
        switch (mode) {
            case 0:
                UiThreadUtil.post(new PythonConfigLoadTask(this));
                return;
            default:
                // With no paths nothing is shown, but the task still reschedules.
                if (activity.imagePaths.length != 0) {
                    Glide.with(activity).load(activity.imagePaths[activity.slideIndex]).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transition(DrawableTransitionOptions.withCrossFade(500)).into(activity.previewImage);
                    // slideIndex wraps around, so with 3 images it runs 0, 1, 2, 0. Each image
                    // cross-fades over 500 ms, the same length as the repeat interval.
                    activity.slideIndex = (activity.slideIndex + 1) % activity.imagePaths.length;
                }
                activity.mainHandler.postDelayed(this, 500L);
                return;
        }
    }   
}
