/*
 * Gesture callbacks for the animation list (type 0) and the theme list (any other type). On a long
 * press they map the touched row to its entry in the host activity's itemList. An entry whose
 * folder already exists is returned to the caller as the activity's result, and the activity
 * closes. A missing folder starts a download when a network is available and shows an offline
 * dialog when it is not. Both branches write the activity's static folderPath, which stays set
 * after the gesture ends.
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
import com.valnolio.data.theme.OfficeThemeActivity;

import java.io.File;

import animations.OfficeAnimationItem;
import app.threading.StoragePaths;
import audio.picker.DialogButtonListener;
import common.ActivityRef;
import themes.OfficeThemeItem;
import util.ActivityChecker;

public final class ItemLongPressListener extends GestureDetector.SimpleOnGestureListener {
    // 0: animation list; otherwise theme list.
    public final int type;
    public final RecyclerView recyclerView;
    /**
     * Cast to ActivityRef in both branches. Its activity must be an OfficeAnimationActivity for
     * type 0 and an OfficeThemeActivity otherwise, or the cast throws.
     */
    public final Object host;

    public ItemLongPressListener(RecyclerView recyclerView, Object host, int type) {
        super();
        this.type = type;
        this.recyclerView = recyclerView;
        this.host = host;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true makes GestureDetector.onTouchEvent report a completed tap as handled.
        // That is the signal a caller such as ItemTouchListener reads to detect a tap.
        switch (this.type) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        RecyclerView recyclerView = this.recyclerView;
        switch (this.type) {
            case 0:
                // findChildViewUnder returns null over empty space between rows, and the press is
                // then ignored.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null) {
                    ActivityRef activityRef = (ActivityRef) this.host;
                    int recyclerViewPosition = recyclerView.getChildAdapterPosition(child);
                    OfficeAnimationActivity activity = (OfficeAnimationActivity) activityRef.activity;
                    // The adapter position indexes itemList directly, so itemList must be in the
                    // same order as the adapter's rows.
                    OfficeAnimationItem animationItem = (OfficeAnimationItem) activity.itemList.get(recyclerViewPosition);
                    // folderPath is written before the check, so it keeps this item's path whether
                    // the item ends up chosen or downloaded.
                    OfficeAnimationActivity.folderPath = StoragePaths.getAnimationDirPath(activity) + animationItem.name;
                    // An existing directory means the item is already on disk. The result is
                    // RESULT_OK with the folder name and the item's position, and the
                    // activity then finishes.
                    if (new File(OfficeAnimationActivity.folderPath).isDirectory()) {
                        Intent intent = new Intent();
                        intent.putExtra("foldername", animationItem.name);
                        intent.putExtra("pos", animationItem.position);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        Log.e("==Exit ;", "===");
                    } else {
                        Log.e("==Download ;", "===");
                        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // If the manager is null, the ternary yields null and || stops before the
                        // second getActiveNetworkInfo call. Otherwise, having no active network,
                        // or one that is neither connected nor connecting, counts as offline.
                        if ((connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null) == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                            AlertDialog dialog = new AlertDialog.Builder(activity).create();
                            dialog.setTitle("No Internet Connection");
                            dialog.setMessage("You don't have internet connection.");
                            dialog.setButton("OK", new DialogButtonListener(8));
                            dialog.show();
                        } else {
                            // The device is online and the item is not on disk, so the activity is
                            // told to download it by name.
                            activity.startDownload(animationItem.name);
                        }
                    }
                    return;
                }
                return;
            default:
                View child2 = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child2 != null) {
                    ActivityRef activityRef2 = (ActivityRef) this.host;
                    int recyclerViewPosition2 = recyclerView.getChildAdapterPosition(child2);
                    OfficeThemeActivity officeThemeActivity = (OfficeThemeActivity) activityRef2.activity;
                    // While ActivityChecker reports OfficeThemeActivity as blocked, the long press
                    // does nothing at all.
                    if (!ActivityChecker.isBlocked("OfficeThemeActivity")) {
                        OfficeThemeItem themeItem = (OfficeThemeItem) officeThemeActivity.itemList.get(recyclerViewPosition2);
                        OfficeThemeActivity.folderPath = StoragePaths.getThemesDirPath(officeThemeActivity) + themeItem.name;
                        // Unlike the animation branch, this uses exists(), so a plain file with
                        // the item's name also counts as downloaded.
                        if (new File(OfficeThemeActivity.folderPath).exists()) {
                            Intent intent2 = new Intent();
                            intent2.putExtra("foldername", themeItem.name);
                            intent2.putExtra("pos", themeItem.position);
                            officeThemeActivity.setResult(Activity.RESULT_OK, intent2);
                            officeThemeActivity.finish();
                            Log.e("==Exit ;", "===");
                        } else {
                            Log.e("==Download ;", "===");
                            ConnectivityManager connectivityManager2 = (ConnectivityManager) officeThemeActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                            if ((connectivityManager2 != null ? connectivityManager2.getActiveNetworkInfo() : null) == null || !connectivityManager2.getActiveNetworkInfo().isConnectedOrConnecting()) {
                                AlertDialog dialog = new AlertDialog.Builder(officeThemeActivity).create();
                                dialog.setTitle("No Internet Connection");
                                dialog.setMessage("You don't have internet connection.");
                                // This is the same offline dialog as the animation branch, except
                                // its button listener is built with type 9 instead of 8.
                                dialog.setButton("OK", new DialogButtonListener(9));
                                dialog.show();
                            } else {
                                officeThemeActivity.startDownload(themeItem.name);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
