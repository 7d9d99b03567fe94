/*
 * Runs one job for a VideoGenerateActivity, chosen by the task id given at construction. Ids 0, 1
 * and 4 rebuild the activity's theme, live-design and effect lists, then post a loader runnable.
 * Ids 2, 3 and 5 only post a TaskRunnable with a fixed code. Any other id steps the image preview
 * by one frame. That step reads and advances the activity's frameIndex, loads that image path
 * through Glide into animationOverlay using BitmapTarget mode 1, and reposts
 * activity.animationPlayer every 50 ms until stop sets isAnimationStopped.
 */
package app.threading;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.makevideo.imageeditor.utils.UiThreadUtil;
import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;

import effects.EffectItem;
import livedesign.LiveDesignItem;
import themes.ThemeItem;

import java.util.ArrayList;

public final class VideoGenerateTask implements Runnable{

    /**
     * The activity whose lists, frame counter, handler and stop flag every branch of run reads and
     * writes directly.
     */
    public final VideoGenerateActivity activity;
    /**
     * Chooses the branch of run: 0 themes, 1 live designs, 4 effects, and 2, 3 and 5 post a
     * TaskRunnable. Anything else, including negative values, is a preview frame step.
     */
    public final int taskId;

    public VideoGenerateTask(VideoGenerateActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    /**
     * Ends the preview loop driven by the default branch. The flag is set before the pending
     * callback is removed, so a frame step that checks isAnimationStopped after this point won't
     * schedule another. removeCallbacks drops the one already queued on animationHandler.
     * frameIndex goes back to 0, so a restarted preview begins at the first image path.
     */
    public void stop() {
        activity.isAnimationStopped = true;
        Log.e("==STOP==","===");
        activity.animationHandler.removeCallbacks(activity.animationPlayer);
        activity.frameIndex = 0;
    }

    /**
     * Starts the preview loop that stop ends, from the frame frameIndex points at.
     */
    public void start() {
        activity.isAnimationStopped = false;
        activity.animationHandler.post(activity.animationPlayer);
    }

    /**
     * Does its work on the calling thread and hands follow-up runnables to UiThreadUtil.post.
     * Every case ends in break, so one call performs exactly one job.
     */
    @Override
    public final void run() {
        switch (taskId){
            case 0:
                // A fresh list replaces the old one on each run, so running id 0 twice never
                // duplicates entries. Anything still holding the previous list keeps its old
                // contents.
                activity.themeList = new ArrayList<>();
                activity.themeList.clear();
                // Index 0 is the "none" entry. After it, index i holds theme(i+1).png, so index 1
                // is theme2.png and index 54 is theme55.png, 55 entries in all.
                activity.themeList.add(new ThemeItem("none"));
                activity.themeList.add(new ThemeItem("theme2.png"));
                activity.themeList.add(new ThemeItem("theme3.png"));
                activity.themeList.add(new ThemeItem("theme4.png"));
                activity.themeList.add(new ThemeItem("theme5.png"));
                activity.themeList.add(new ThemeItem("theme6.png"));
                activity.themeList.add(new ThemeItem("theme7.png"));
                activity.themeList.add(new ThemeItem("theme8.png"));
                activity.themeList.add(new ThemeItem("theme9.png"));
                activity.themeList.add(new ThemeItem("theme10.png"));
                activity.themeList.add(new ThemeItem("theme11.png"));
                activity.themeList.add(new ThemeItem("theme12.png"));
                activity.themeList.add(new ThemeItem("theme13.png"));
                activity.themeList.add(new ThemeItem("theme14.png"));
                activity.themeList.add(new ThemeItem("theme15.png"));
                activity.themeList.add(new ThemeItem("theme16.png"));
                activity.themeList.add(new ThemeItem("theme17.png"));
                activity.themeList.add(new ThemeItem("theme18.png"));
                activity.themeList.add(new ThemeItem("theme19.png"));
                activity.themeList.add(new ThemeItem("theme20.png"));
                activity.themeList.add(new ThemeItem("theme21.png"));
                activity.themeList.add(new ThemeItem("theme22.png"));
                activity.themeList.add(new ThemeItem("theme23.png"));
                activity.themeList.add(new ThemeItem("theme24.png"));
                activity.themeList.add(new ThemeItem("theme25.png"));
                activity.themeList.add(new ThemeItem("theme26.png"));
                activity.themeList.add(new ThemeItem("theme27.png"));
                activity.themeList.add(new ThemeItem("theme28.png"));
                activity.themeList.add(new ThemeItem("theme29.png"));
                activity.themeList.add(new ThemeItem("theme30.png"));
                activity.themeList.add(new ThemeItem("theme31.png"));
                activity.themeList.add(new ThemeItem("theme32.png"));
                activity.themeList.add(new ThemeItem("theme33.png"));
                activity.themeList.add(new ThemeItem("theme34.png"));
                activity.themeList.add(new ThemeItem("theme35.png"));
                activity.themeList.add(new ThemeItem("theme36.png"));
                activity.themeList.add(new ThemeItem("theme37.png"));
                activity.themeList.add(new ThemeItem("theme38.png"));
                activity.themeList.add(new ThemeItem("theme39.png"));
                activity.themeList.add(new ThemeItem("theme40.png"));
                activity.themeList.add(new ThemeItem("theme41.png"));
                activity.themeList.add(new ThemeItem("theme42.png"));
                activity.themeList.add(new ThemeItem("theme43.png"));
                activity.themeList.add(new ThemeItem("theme44.png"));
                activity.themeList.add(new ThemeItem("theme45.png"));
                activity.themeList.add(new ThemeItem("theme46.png"));
                activity.themeList.add(new ThemeItem("theme47.png"));
                activity.themeList.add(new ThemeItem("theme48.png"));
                activity.themeList.add(new ThemeItem("theme49.png"));
                activity.themeList.add(new ThemeItem("theme50.png"));
                activity.themeList.add(new ThemeItem("theme51.png"));
                activity.themeList.add(new ThemeItem("theme52.png"));
                activity.themeList.add(new ThemeItem("theme53.png"));
                activity.themeList.add(new ThemeItem("theme54.png"));
                activity.themeList.add(new ThemeItem("theme55.png"));
                // Posted only after the list is complete, so ThemeLoader sees all 55 entries. It
                // receives this task, which gives it the activity.
                UiThreadUtil.post(new ThemeLoader(this));
                break;
            case 1:
                // Same replace-then-fill pattern as the theme list, giving a fresh list on every
                // run.
                activity.liveDesignList = new ArrayList<>();
                activity.liveDesignList.clear();
                // Index 0 is "none" and index i holds livedesign followed by i, so positions match
                // the numbers. Index 42 is livedesign42, 43 entries in all.
                activity.liveDesignList.add(new LiveDesignItem("none"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign1"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign2"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign3"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign4"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign5"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign6"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign7"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign8"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign9"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign10"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign11"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign12"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign13"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign14"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign15"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign16"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign17"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign18"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign19"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign20"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign21"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign22"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign23"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign24"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign25"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign26"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign27"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign28"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign29"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign30"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign31"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign32"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign33"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign34"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign35"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign36"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign37"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign38"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign39"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign40"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign41"));
                activity.liveDesignList.add(new LiveDesignItem("livedesign42"));
                // Posted after all 43 entries are added, so LiveDesignLoader works on the finished
                // list.
                UiThreadUtil.post(new LiveDesignLoader(this));
                break;
            // Ids 2, 3 and 5 build nothing themselves. Each posts a TaskRunnable carrying this
            // task and a fixed code (10, 13 or 17) for the TaskRunnable to act on.
            case 2:
                UiThreadUtil.post(new TaskRunnable(this, 10));
                break;
            case 3:
                UiThreadUtil.post(new TaskRunnable(this, 13));
                break;
            case 4:
                // Replaced with a fresh list each run, like the other two lists. Unlike them it
                // has no "none" entry, so index 0 is a real effect.
                activity.effectList = new ArrayList<>();
                activity.effectList.clear();
                // The ten Mix entries take indices 0 to 9.
                activity.effectList.add(new EffectItem("Mix1"));
                activity.effectList.add(new EffectItem("Mix2"));
                activity.effectList.add(new EffectItem("Mix3"));
                activity.effectList.add(new EffectItem("Mix4"));
                activity.effectList.add(new EffectItem("Mix5"));
                activity.effectList.add(new EffectItem("Mix6"));
                activity.effectList.add(new EffectItem("Mix7"));
                activity.effectList.add(new EffectItem("Mix8"));
                activity.effectList.add(new EffectItem("Mix9"));
                activity.effectList.add(new EffectItem("Mix10"));
                // Each E entry sits at its number plus 9, so E1 is index 10 and E65 is index 74,
                // 75 entries in all.
                activity.effectList.add(new EffectItem("E1"));
                activity.effectList.add(new EffectItem("E2"));
                activity.effectList.add(new EffectItem("E3"));
                activity.effectList.add(new EffectItem("E4"));
                activity.effectList.add(new EffectItem("E5"));
                activity.effectList.add(new EffectItem("E6"));
                activity.effectList.add(new EffectItem("E7"));
                activity.effectList.add(new EffectItem("E8"));
                activity.effectList.add(new EffectItem("E9"));
                activity.effectList.add(new EffectItem("E10"));
                activity.effectList.add(new EffectItem("E11"));
                activity.effectList.add(new EffectItem("E12"));
                activity.effectList.add(new EffectItem("E13"));
                activity.effectList.add(new EffectItem("E14"));
                activity.effectList.add(new EffectItem("E15"));
                activity.effectList.add(new EffectItem("E16"));
                activity.effectList.add(new EffectItem("E17"));
                activity.effectList.add(new EffectItem("E18"));
                activity.effectList.add(new EffectItem("E19"));
                activity.effectList.add(new EffectItem("E20"));
                activity.effectList.add(new EffectItem("E21"));
                activity.effectList.add(new EffectItem("E22"));
                activity.effectList.add(new EffectItem("E23"));
                activity.effectList.add(new EffectItem("E24"));
                activity.effectList.add(new EffectItem("E25"));
                activity.effectList.add(new EffectItem("E26"));
                activity.effectList.add(new EffectItem("E27"));
                activity.effectList.add(new EffectItem("E28"));
                activity.effectList.add(new EffectItem("E29"));
                activity.effectList.add(new EffectItem("E30"));
                activity.effectList.add(new EffectItem("E31"));
                activity.effectList.add(new EffectItem("E32"));
                activity.effectList.add(new EffectItem("E33"));
                activity.effectList.add(new EffectItem("E34"));
                activity.effectList.add(new EffectItem("E35"));
                activity.effectList.add(new EffectItem("E36"));
                activity.effectList.add(new EffectItem("E37"));
                activity.effectList.add(new EffectItem("E38"));
                activity.effectList.add(new EffectItem("E39"));
                activity.effectList.add(new EffectItem("E40"));
                activity.effectList.add(new EffectItem("E41"));
                activity.effectList.add(new EffectItem("E42"));
                activity.effectList.add(new EffectItem("E43"));
                activity.effectList.add(new EffectItem("E44"));
                activity.effectList.add(new EffectItem("E45"));
                activity.effectList.add(new EffectItem("E46"));
                activity.effectList.add(new EffectItem("E47"));
                activity.effectList.add(new EffectItem("E48"));
                activity.effectList.add(new EffectItem("E49"));
                activity.effectList.add(new EffectItem("E50"));
                activity.effectList.add(new EffectItem("E51"));
                activity.effectList.add(new EffectItem("E52"));
                activity.effectList.add(new EffectItem("E53"));
                activity.effectList.add(new EffectItem("E54"));
                activity.effectList.add(new EffectItem("E55"));
                activity.effectList.add(new EffectItem("E56"));
                activity.effectList.add(new EffectItem("E57"));
                activity.effectList.add(new EffectItem("E58"));
                activity.effectList.add(new EffectItem("E59"));
                activity.effectList.add(new EffectItem("E60"));
                activity.effectList.add(new EffectItem("E61"));
                activity.effectList.add(new EffectItem("E62"));
                activity.effectList.add(new EffectItem("E63"));
                activity.effectList.add(new EffectItem("E64"));
                activity.effectList.add(new EffectItem("E65"));
                // Posted once all 75 effects are in place; MixLoader receives this task rather
                // than the list itself.
                UiThreadUtil.post(new MixLoader(this));
                break;
            case 5:
                UiThreadUtil.post(new TaskRunnable(this, 17));
                break;
            // Any taskId other than 0 to 5 lands here.
            default:
                // Shows the next image of the preview and schedules the following one
                synchronized (activity) {
                    // The activity's monitor covers only reading and advancing frameIndex and
                    // starting the load; the reschedule below runs outside it. Any exception in
                    // this block is swallowed, so a failed step still reaches the reschedule and
                    // the loop keeps going.
                    try {
                        // Wraps the counter back into range before use: with 5 paths and
                        // frameIndex 7, the index becomes 2. An empty framePaths makes this a
                        // division by zero, which the catch absorbs, so no frame is shown while
                        // rescheduling continues.
                        activity.frameIndex %= VideoGenerateActivity.framePaths.size();
                        Log.e("===id","==="+(String) VideoGenerateActivity.framePaths.get(activity.frameIndex));
                        // The signature built from the current time gives every request a new
                        // cache key, so Glide never reuses an earlier result from memory.
                        // DiskCacheStrategy.NONE keeps the decoded bitmap out of the disk cache.
                        // The load is asynchronous: BitmapTarget mode 1 sets animationOverlay when
                        // the bitmap is ready, possibly after later steps have begun.
                        Glide.with(activity)
                                .asBitmap()
                                .load((String) VideoGenerateActivity.framePaths.get(activity.frameIndex))
                                .apply(RequestOptions.signatureOf(new MediaStoreSignature("image/*",
                                        System.currentTimeMillis(), 0))
                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .into(new BitmapTarget(activity, 1));
                        // Advanced as soon as the load starts, not when it finishes, so the next
                        // step moves on even if this image is still decoding. The modulo above
                        // keeps the growing counter in range.
                        activity.frameIndex += 1;
                        // Empties Glide's whole disk cache on every frame, not only entries for
                        // this image.
                        Glide.get(activity).clearDiskCache();
                    } catch (Exception e) {
                    }
                }
                // Checked after the lock is released. Once stop has set the flag, no
                // further step is scheduled from here.
                if (!activity.isAnimationStopped) {
                    // Steps are at least 50 ms apart, at most 20 frames a second. Real spacing
                    // also includes the time this call took.
                    activity.animationHandler.postDelayed(activity.animationPlayer, 50);
                }
                break;
        }
    }
}
