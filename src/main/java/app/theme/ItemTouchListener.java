/*
 * Turns taps on animation list rows into the same choose-or-download flow as a long press, and
 * also shows the host's interstitial before closing. Each event over a row is passed to the
 * gesture detector, which reports a completed tap. The tapped entry's folder under the animation
 * directory decides the outcome. If it exists, a RESULT_OK intent is returned and the activity
 * finishes. If it does not, a download starts when a network is available; otherwise an offline
 * dialog appears.
 */
package app.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.data.animation.OfficeAnimationActivity;

import java.io.File;

import animations.OfficeAnimationItem;
import app.threading.StoragePaths;
import audio.picker.DialogButtonListener;
import common.ActivityRef;

public final class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    public ActivityRef host;
    /**
     * Both fields are read on every intercepted event, so they must be assigned before this
     * listener is added to the RecyclerView.
     */
    public GestureDetector gestureDetector;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        ActivityRef activityRef = this.host;
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the &&, the detector only receives events that land over a row. Gestures that
        // begin over empty space never reach it.
        if (child != null && this.gestureDetector.onTouchEvent(e)) {
            int recyclerViewPosition = rv.getChildAdapterPosition(child);
            OfficeAnimationActivity activity = (OfficeAnimationActivity) activityRef.activity;
            OfficeAnimationItem animationItem = (OfficeAnimationItem) activity.itemList.get(recyclerViewPosition);
            OfficeAnimationActivity.folderPath = StoragePaths.getAnimationDirPath(activity) + animationItem.name;
            if (new File(OfficeAnimationActivity.folderPath).isDirectory()) {
                Intent intent = new Intent();
                intent.putExtra("foldername", animationItem.name);
                intent.putExtra("pos", animationItem.position);
                activity.setResult(Activity.RESULT_OK, intent);
                // The result is set before the ad is shown, so the caller still receives it. Any
                // exception from show is swallowed so that finish always runs, and the ad is shown
                // only when one has already loaded.
                try {
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity);
                    }
                } catch (Exception ignored) {
                }
                activity.finish();
                Log.e("==Exit ;", "===");
            } else {
                Log.e("==Download ;", "===");
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if ((connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null) == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    dialog.setTitle("No Internet Connection");
                    dialog.setMessage("You don't have internet connection.");
                    dialog.setButton("OK", new DialogButtonListener(8));
                    dialog.show();
                } else {
                    activity.startDownload(animationItem.name);
                }
            }
        }
        // Always false, so the RecyclerView never takes over the event stream. Rows and scrolling
        // keep receiving touches, and the empty onTouchEvent below is never called.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
