/*
 * Handles page changes in StoryMakerActivity's reel pager. When the selected page differs from the
 * recorded current index, it posts work for that position. If that page is the last loaded one, it
 * appends the next batch of reels to the activity's videoBeans. It does this by moving the static
 * firstIndex/maxIndex window downward and building image, video and zip URLs for each index. Once
 * firstIndex has reached 0 nothing more is loaded, and a single toast cached in ToastCompat
 * reports that. The activity's list, adapter, currentIndex and the two static indices are shared
 * state changed here.
 */
package app.handlers;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import app.helpers.ToastCompat;

import com.google.android.gms.internal.ads.ValueUpdateRunnable;
import com.google.android.gms.internal.ads.SafeToastHandler;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.makeapi.bean.VideoBean;
import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

import java.util.ArrayList;

public final class StoryPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final StoryMakerActivity activity;

    public StoryPageChangeListener(StoryMakerActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (state == 1) {
            int currentItem = activity.viewPager.getCurrentItem();

        }


    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ArrayList<VideoBean> videoBeans = activity.videoBeans;
        // Selection events for the page already recorded as current are ignored.
        if (position != activity.currentIndex) {
            // Work for the newly selected position is posted to the pager's queue instead of
            // running inside the callback.
            activity.viewPager.post(new ValueUpdateRunnable(this, position, 9));
            // Only reaching the last loaded item triggers loading the next batch.
            if (position == videoBeans.size() - 1) {
                Log.e("", "calling" + position);
                if (StoryMakerActivity.firstIndex > 0) {
                    if (StoryMakerActivity.firstIndex > 0) {
                        // Above 20, the window start moves 20 below maxIndex; otherwise it drops
                        // to 0. E.g. maxIndex 60 gives firstIndex 40, and the loop then adds
                        // indices 60 down to 41, which is 20 reels.
                        if (StoryMakerActivity.firstIndex > 20) {
                            StoryMakerActivity.firstIndex = StoryMakerActivity.maxIndex - 20;
                        } else {
                            StoryMakerActivity.firstIndex = 0;
                        }
                        // Append the next page of reels, counting down from the highest loaded index
                        for (int i = StoryMakerActivity.maxIndex; i > StoryMakerActivity.firstIndex; i--) {
                            // Indices are zero-padded to seven digits to form file names, e.g. 42
                            // becomes 0000042.
                            String format = String.format("%07d", Integer.valueOf(i));

                            // All three URLs share the base returned by
                            // DashboardManager.buildreel, followed by a per-type folder under
                            // data/reel/.
                            String imgUrl = DashboardManager.buildreel("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD")
                                    + "data/reel/image/" + format + ".jpg";
                            String videoUrl = DashboardManager.buildreel("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD")
                                    + "data/reel/video/" + format + ".mp4";
                            String zipUrl = DashboardManager.buildreel("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD")
                                    + "data/reel/zip/" + format + ".zip";
                            videoBeans.add(new VideoBean(Integer.valueOf(i), imgUrl, videoUrl, zipUrl, "reel", "data/reel/"));
                        }
                        // The loop stops before firstIndex, so the next batch starts at that
                        // index, just below the lowest one added.
                        StoryMakerActivity.maxIndex = StoryMakerActivity.firstIndex;

                        int size = videoBeans.size();
                        activity.reelAdapter.notifyItemRangeInserted(position + 1, size - position - 1);
                        return;
                    }

                } else {
                    // The toast is created once and cached in ToastCompat.toast; later calls reuse
                    // it and only reset its duration and text.
                    if (ToastCompat.toast == null) {
                        ToastCompat.toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
                        // Wrap the toast's internal handler on API 25
                        if (Build.VERSION.SDK_INT == 25) {
                            Toast toast = ToastCompat.toast;
                            try {
                                // Reflection reads the toast's internal TN object and its Handler
                                // through fields held by ToastCompat. It then swaps that Handler
                                // for a SafeToastHandler whose original field holds the original.
                                Object mTN = ToastCompat.tnField.get(toast);
                                Handler h = (Handler) ToastCompat.handlerField.get(mTN);
                                SafeToastHandler safeHandler = new SafeToastHandler();
                                safeHandler.original = h;
                                ToastCompat.handlerField.set(mTN, safeHandler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Toast toast = ToastCompat.toast;
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setText("No More StoryReel !");
                    ToastCompat.toast.show();
                }


            }
        }

    }
}
