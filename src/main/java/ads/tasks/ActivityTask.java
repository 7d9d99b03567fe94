/*
 * Runs one of three jobs for the activity it holds, chosen by mode, and every branch casts the
 * activity to the type that mode expects. Mode 0 copies photos picked in PuzzleSelectorActivity
 * into the static ReshuffleData collections, then opens ReshuffleActivity. Mode 1 fills
 * VideoGenerateActivity.framePaths from animationPath, then shows the first frame, sets clip timings
 * and starts VideoGenerateTask. Any other mode deletes the VideoPlayer's video file and its
 * MediaStore row, then opens AllStatus.
 */
package ads.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.makevideo.imageeditor.IEManager;
import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.reshufflepic.ReshuffleActivity;
import com.valnolio.reshufflepic.object.ImageSelect;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.easyphotos.ui.PuzzleSelectorActivity;
import com.valnolio.videoeditor.mymovie.VideoPlayer;
import com.valnolio.videoeditor.taskscheduler.BackgroundTask;

import app.threading.BackgroundExecutor;
import app.threading.BitmapTarget;
import app.threading.FramePrefixFilter;
import app.threading.VideoGenerateTask;

import store.ReshuffleData;

import java.io.File;

public final class ActivityTask extends BackgroundTask{
    public final int mode;
    public final AppCompatActivity activity;
    public ActivityTask(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void onTaskStarted() {}

    private void onTaskFailed(Throwable e) {}

    private void onTaskCancelled(Throwable e) {}

    @Override
    public void onCancelled() {
        // Runs when the task is cancelled (TaskRunner.cancel): mode 0 finishes the selector and
        // the default mode finishes the player.
        switch (mode) {
            case 0:
                ((PuzzleSelectorActivity) activity).finish();
                break;
            case 1:
                break;
            default:
                VideoPlayer player = (VideoPlayer) activity;
                Dialog dialog = player.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    player.progressDialog.dismiss();
                }
                Log.e("Error ", "= cancel");
                player.finish();
                break;
        }
    }

    @Override
    public Object doInBackground() {
        switch (mode) {
            case 0:
                PuzzleSelectorActivity puzzleActivity = (PuzzleSelectorActivity) activity;
                // All three shared collections are emptied first, so a repeated run replaces the
                // previous selection instead of adding to it.
                if (ReshuffleData.imagePaths.size() > 0) {
                    ReshuffleData.imagePaths.clear();
                }

                if (ReshuffleData.images.size() > 0) {
                    ReshuffleData.images.clear();
                }

                if (ReshuffleData.selectionMap.size() > 0) {
                    ReshuffleData.selectionMap.clear();
                }

                // Each photo's index becomes its id, position and order, and frameIndex starts at
                // -1. For example, the third photo gets 2 for all three.
                for (int i = 0; i < puzzleActivity.selectedPhotos.size(); i++) {
                    ReshuffleData.imagePaths.add(puzzleActivity.selectedPhotos.get(i).path);
                    String path = puzzleActivity.selectedPhotos.get(i).path;
                    Uri uri = puzzleActivity.selectedPhotos.get(i).uri;
                    ImageSelect imageSelect = new ImageSelect();
                    imageSelect.id = i;

                    imageSelect.position = i;
                    imageSelect.path = path;
                    imageSelect.frameIndex = -1;
                    imageSelect.order = i;
                    imageSelect.uri = uri;
                    ReshuffleData.images.add(imageSelect);
                }
                // Mode 0 always reports success.
                return Boolean.TRUE;
            case 1:
                Log.e("animated_background", "==" + VideoGenerateActivity.animationPath);
                boolean isok;
                FramePrefixFilter prefixFilter;
                File rootFolder = new File(VideoGenerateActivity.animationPath);
                try {

                    // If animationPath is not a directory, nothing is listed or cleared.
                    if (rootFolder.isDirectory()) {

                        // If framePaths is null it is not cleared here, and the add below then
                        // throws, so the catch reports false.
                        if (VideoGenerateActivity.framePaths != null && VideoGenerateActivity.framePaths.size() > 0) {
                            VideoGenerateActivity.framePaths.clear();
                        }

                        File sourceFolder = new File(VideoGenerateActivity.animationPath);
                        if (sourceFolder.exists()) {

                            prefixFilter = new FramePrefixFilter();

                            // listFiles returns only entries accepted by FramePrefixFilter, and
                            // returns null on an I/O error, which the null check covers.
                            File[] list = sourceFolder.listFiles(prefixFilter);
                            if (list != null && list.length > 0) {

                                for (int i = 0; i < list.length; i++) {
                                    // inJustDecodeBounds makes decodeFile read only the image
                                    // header into options, so no pixel memory is allocated.
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(list[i].getAbsolutePath(), options);
                                    VideoGenerateActivity.framePaths.add(list[i].getAbsolutePath());
                                }
                            }
                        }
                    }

                    // true only when framePaths holds a frame, since onResult shows the first one.
                    isok = !VideoGenerateActivity.framePaths.isEmpty();
                } catch (Exception e) {
                    isok = false;
                }

                return isok;
            default:
                VideoPlayer player = (VideoPlayer) activity;
                // The file and its MediaStore row, matched on the DATA column equal to videoPath,
                // are removed together. Exceptions are swallowed, and the result is always TRUE
                // whether or not the deletion succeeded.
                File file = new File(player.videoPath);
                if (file.exists()) {
                    try {
                        file.delete();
                        player.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{player.videoPath});
                    } catch (Exception e3) {
                    }
                }
                return Boolean.TRUE;
        }
    }

    @Override
    public void onResult(Object result) {
        switch (mode) {
            case 0:
                Boolean boo = (Boolean) result;
                PuzzleSelectorActivity puzzleActivity = (PuzzleSelectorActivity) activity;
                // On success ReshuffleActivity is opened from the selector; otherwise the
                // selector is finished.
                if (boo) {
                    puzzleActivity.startActivity(new Intent(puzzleActivity, ReshuffleActivity.class));
                } else {
                    puzzleActivity.finish();
                }
                break;
            case 1:
                Boolean boo2 = (Boolean) result;
                VideoGenerateActivity generateActivity = (VideoGenerateActivity) activity;
                if (boo2) {

                    generateActivity.animationOverlay.setVisibility(View.VISIBLE);
                    generateActivity.animationOverlay.setAdjustViewBounds(true);
                    // A MediaStoreSignature built from the current time changes Glide's cache key
                    // on every call, so an earlier cached bitmap for the same path is not reused.
                    RequestOptions requestOptions = RequestOptions
                            .signatureOf(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                    Glide.with(generateActivity)
                            .asBitmap()
                            .load(VideoGenerateActivity.framePaths.get(0).toString())
                            .apply(requestOptions)
                            .into(new BitmapTarget(this,2));

                    // The photo animation starts only when DashboardManager.getAnimationPhoto() is
                    // 1 and the user has not skipped it.
                    if (DashboardManager.getAnimationPhoto().intValue() == 1) {
                        if (!generateActivity.animationSkipped) {
                            generateActivity.animationPlayer.start();
                        }
                    }

                    generateActivity.totalDuration = 0;

                    // Clips are laid end to end. With clipDurationMs 3000 and three clips, the spans
                    // are 0–3000, 3000–6000 and 6000–9000, and totalDuration ends at 9000.
                    long longTimeMM = 0;
                    try {
                        for (int i = 0; i < generateActivity.clipList.size(); i++) {
                            IEManager.getInstance().setClipDuration(i, VideoGenerateActivity.clipDurationMs, longTimeMM, longTimeMM + VideoGenerateActivity.clipDurationMs);
                            longTimeMM += VideoGenerateActivity.clipDurationMs;
                            generateActivity.totalDuration = generateActivity.totalDuration + VideoGenerateActivity.clipDurationMs;
                        }

                        generateActivity.updateDuration();

                        // VideoGenerateTask starts only after the durations are set and
                        // updateDuration has run. Any exception in this block is swallowed, which
                        // leaves generation unstarted.
                        VideoGenerateTask task = new VideoGenerateTask(generateActivity,3);
                        BackgroundExecutor.executor.execute(task);

                    } catch (Exception e) {
                    }

                } else {
                    // When listing frames failed or found none, the preview image is hidden.
                    generateActivity.animationOverlay.setVisibility(View.GONE);
                }
                break;
            default:
                Boolean success = (Boolean) result;
                VideoPlayer player = (VideoPlayer) activity;
                // Both outcomes do the same thing: dismiss the dialog if it is showing, open
                // AllStatus with the same intent flags, and finish the player.
                if (success) {
                    Dialog progressDialog = player.progressDialog;
                    if (progressDialog != null && player.progressDialog.isShowing()) {
                        player.progressDialog.dismiss();
                    }
                    Intent intent = new Intent(player, AllStatus.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    player.startActivity(intent);
                    player.finish();
                } else {
                    Dialog progressDialog2 = player.progressDialog;
                    if (progressDialog2 != null && player.progressDialog.isShowing()) {
                        player.progressDialog.dismiss();
                    }
                    Intent intent2 = new Intent(player, AllStatus.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    player.startActivity(intent2);
                    player.finish();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable t) {

        // Only the default mode reacts to errors; modes 0 and 1 ignore them.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                VideoPlayer player = (VideoPlayer) activity;
                Dialog dialog = player.progressDialog;
                if (dialog != null && player.progressDialog.isShowing()) {
                    player.progressDialog.dismiss();
                }
                // t.getMessage() may be null, and that is logged as "=null".
                Log.e("Error ", "=" + t.getMessage());
                player.finish();
                break;
        }
    }


}
