/*
 * Turns single taps on RecyclerView rows into selections in one of three lists of a
 * VideoGenerateActivity: themes, animations or transitions, chosen by the index in the
 * ActivityRef. A GestureDetector with SingleTapListener filters the touch stream, so only a
 * completed tap reaches the selection code and everything else is left to the RecyclerView. Each
 * branch first moves the highlight through the matching adapter's selectItem. It then updates
 * DashboardManager state and the activity's overlays, or starts OfficeThemeActivity or
 * OfficeAnimationActivity for a result when the asset is not in storage.
 */
package app.theme3;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.valnolio.data.animation.OfficeAnimationActivity;
import com.valnolio.data.theme.OfficeThemeActivity;
import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import app.threading.ActivityRef;
import app.threading.BitmapTarget;
import app.threading.StoragePaths;
import livedesign.LiveDesignItem;
import themes.ThemeItem;

import util.ActivityChecker;

import java.io.File;

 public final class ThemeTouchListener implements RecyclerView.OnItemTouchListener {
    public final ActivityRef ref;
    public final GestureDetector gestureDetector;

    public ThemeTouchListener(Context context, ActivityRef ref) {
        this.ref = ref;
        this.gestureDetector = new GestureDetector(context, new SingleTapListener());
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        if (childView != null) {
            if (this.gestureDetector.onTouchEvent(e)) {
                // The tapped row's position serves as the index into both the adapter and the
                // activity's lists.
                int position = rv.getChildPosition(childView);

                String themePath;
                // index tells which list this listener serves: 0 themes, 1 animations, otherwise transitions
                switch (ref.index) {
                    case 0: {
                        final VideoGenerateActivity activity = ref.activity;
                        try {
                            Log.e("===theme ==", "" + position);
                            // break leaves the switch and reaches the final return true, so taps
                            // during busy work are consumed but ignored.
                            if (ActivityChecker.isBusy())
                                break;


                            activity.themeAdapter.selectItem(position);

                            // Row 0 means no theme: the photo flag drops to 0, the path is cleared
                            // and the overlay is hidden.
                            if (position == 0) {
                                DashboardManager.setThemePhoto(0);
                                DashboardManager.setThemePath(null);
                                activity.themeOverlay.setVisibility(View.GONE);

                            } else {
                                // The path is built by plain concatenation, so getThemesDirPath
                                // must end with a separator.
                                themePath = StoragePaths.getThemesDirPath(activity) + ((ThemeItem) activity.themeList.get(position)).fileName;
                                Log.e("theme_path", "==" + themePath);
                                if (new File(themePath).exists()) {
                                    DashboardManager.setThemePhoto(1);
                                    DashboardManager.setThemePath(themePath);
                                    activity.themeOverlay.setVisibility(View.VISIBLE);
                                    activity.themeOverlay.setAdjustViewBounds(true);
                                    // The signature uses the current time, so every tap gets a new
                                    // cache key and the file is decoded afresh instead of reusing
                                    // an earlier cached bitmap. BitmapTarget(ref, 0) receives the
                                    // result.
                                    Glide.with(activity)
                                            .asBitmap()
                                            .load(themePath)
                                            .apply(RequestOptions.signatureOf(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0))
                                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            )


                                            .into(new BitmapTarget(ref, 0));
                                } else {
                                    // Request code 412 lets the activity's result callback tell
                                    // this request apart from the animation one (413).
                                    activity.startActivityForResult(new Intent(activity, OfficeThemeActivity.class), 412);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                        return true;
                    }
                    case 1: {
                        final VideoGenerateActivity activity = ref.activity;
                        try {
                            Log.e("===animation ==", "" + position);
                            if (ActivityChecker.isBusy()) break;
                            activity.animationAdapter.selectItem(position);


                            if (position == 0) {
                                // The player is stopped only when an animation is active (flag 1)
                                // and not already marked stopped.
                                if (DashboardManager.getAnimationPhoto() == 1 && !activity.isAnimationStopped) {

                                    Log.e("enter", "==");
                                    activity.animationPlayer.stop();
                                }
                                // selectedAnimationPosition is static, so every activity instance
                                // shares it; setting it to 0 marks that no animation is chosen.
                                VideoGenerateActivity.selectedAnimationPosition = 0;
                                DashboardManager.setAnimationPhoto(0);

                                DashboardManager.setAnimationPath(null);
                                activity.animationOverlay.setVisibility(View.GONE);

                            } else {

                                // Tapping the already selected animation skips reloading; only the
                                // highlight from selectItem is applied.
                                if (VideoGenerateActivity.selectedAnimationPosition != position) {


                                    activity.previousAnimationPosition = VideoGenerateActivity.selectedAnimationPosition;
                                    VideoGenerateActivity.selectedAnimationPosition = position;

                                    activity.selectedAnimationName = ((LiveDesignItem) activity.liveDesignList.get(position)).fileName;

                                    themePath = StoragePaths.getAnimationDirPath(activity) + ((LiveDesignItem) activity.liveDesignList.get(position)).fileName;

                                    // Animations are stored as directories, so isDirectory, not
                                    // exists, decides whether the asset is present.
                                    if (new File(themePath).isDirectory()) {
                                        DashboardManager.setAnimationPhoto(1);

                                        DashboardManager.setAnimationPath(themePath);
                                        VideoGenerateActivity.animationPath = themePath;

                                        TaskRunner.execute(activity.animationLoadTask);
                                    } else {
                                        activity.animationOverlay.setVisibility(View.GONE);

                                        activity.startActivityForResult(new Intent(activity, OfficeAnimationActivity.class), 413);

                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return true;
                    }
                    // Any other index means the transition list: the row is highlighted, its
                    // position is stored in selectedTransition and applyTransition is called.
                    // Position 0 has no special meaning here.
                    default: {
                        final VideoGenerateActivity activity = ref.activity;
                        try {
                            if (ActivityChecker.isBusy()) break;
                            activity.transitionAdapter.selectItem(position);

                            activity.selectedTransition = position;

                            activity.applyTransition();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return true;
                    }
                }
                // Reached only after a break, that is, when ActivityChecker reports busy.
                return true;
            }
        }
        // No child under the touch, or not a single tap: returning false lets the RecyclerView
        // scroll and fling as usual.
        return false;
    }

    /**
     * Interception claims only the tap's final up event, so no later part of the gesture arrives
     * here to handle.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    /**
     * No interception state is kept, so a child's disallow request needs no handling.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
