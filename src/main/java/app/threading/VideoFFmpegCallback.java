/*
 * Receives FFmpeg lifecycle events for the final encode that VideoSaveListener.onSaved starts, and
 * sends all UI work to the activity through runOnUiThread, so it works whatever thread FFmpeg
 * calls from. Mode 0 serves the run that mixes in music and mode 1 the silent run. Both modes do
 * the same work and differ only in which numeric codes they pass on. onStart resets
 * the progress bar, and onProgress and onError hand their values to UI runnables. onComplete
 * closes the dialog, removes intermediate files and registers the output with the media scanner.
 */
package app.threading;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.valnolio.makevideo.VideoGenerateActivity;

import audio.picker.MediaScanListener;
import app.helpers.CleanApplication;

import java.io.File;

public final class VideoFFmpegCallback implements IFFmpegCallBack {
    /**
     * Picks the variant of each handler; any value other than 0 takes the default branch.
     */
    public final int mode;
    public final VideoSaveListener saveListener;

    public VideoFFmpegCallback(VideoSaveListener saveListener, int mode) {
        this.mode = mode;
        this.saveListener = saveListener;
    }

    @Override
    public final void onCancel() {
        switch (this.mode) {
            case 0:
                Log.e("FFmpeg", "cancelled");
                break;
            default:
                Log.e("FFmpeg", "cancelled");
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                VideoGenerateActivity activity = this.saveListener.activity;
                Log.e("FFmpeg", "done");
                try {
                    // Dialog dismissal is queued first, so it still happens if a later step throws
                    // into the catch below.
                    activity.runOnUiThread(new DismissDialogTask(this, 0));
                    // The raw rendered video is only an intermediate input, and FFmpeg has already
                    // written the final output from it.
                    if (activity.tempVideoFile.exists()) {
                        activity.tempVideoFile.delete();
                    }
                    // The temp directory is deleted only when the output file really exists, so a
                    // run that produced nothing keeps its inputs on disk.
                    if (new File(activity.outputVideoFile.getAbsolutePath()).exists()) {
                        File tempDir = new File(StoragePaths.getTempDir(activity));
                        CleanApplication.deleteFolder(tempDir);
                    }
                    // Both the scan broadcast and MediaScannerConnection.scanFile are sent, so the
                    // new video is indexed as media; a pending step of the animation preview
                    // is cancelled in between.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(new File(activity.outputVideoFile.getAbsolutePath())));
                    activity.sendBroadcast(intent);
                    activity.animationHandler.removeCallbacks(activity.animationPlayer);
                    MediaScannerConnection.scanFile(activity, new String[]{activity.outputVideoFile.getAbsolutePath()}, new String[]{"video/mp4"}, new MediaScanListener(this, 1));
                } catch (Exception e) {
                    Log.e("Exception", "Error :" + e.getMessage());
                }
                break;
            default:
                VideoGenerateActivity activity2 = this.saveListener.activity;
                Log.e("FFmpeg", "done");
                try {
                    activity2.runOnUiThread(new DismissDialogTask(this, 0));
                    if (activity2.tempVideoFile.exists()) {
                        activity2.tempVideoFile.delete();
                    }
                    if (new File(activity2.outputVideoFile.getAbsolutePath()).exists()) {
                        File tempDir2 = new File(StoragePaths.getTempDir(activity2));
                        CleanApplication.deleteFolder(tempDir2);
                    }
                    Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent2.setData(Uri.fromFile(new File(activity2.outputVideoFile.getAbsolutePath())));
                    activity2.sendBroadcast(intent2);
                    activity2.animationHandler.removeCallbacks(activity2.animationPlayer);
                    MediaScannerConnection.scanFile(activity2, new String[]{activity2.outputVideoFile.getAbsolutePath()}, new String[]{"video/mp4"}, new MediaScanListener(this, 2));
                } catch (Exception e) {
                    Log.e("Exception", "Error :" + e.getMessage());
                }
                break;
        }
    }

    @Override
    public final void onError(int errorCode, String message) {
        switch (this.mode) {
            case 0:
                Log.e("FFmpeg", "Error " + errorCode + ": " + message);
                // The error message goes to a runnable on the UI thread; codes 28 and 29 keep the
                // two modes apart.
                this.saveListener.activity.runOnUiThread(new androidx.browser.trusted.ExportFailureRunnable(28, this, message));
                break;
            default:
                Log.e("FFmpeg", "Error " + errorCode + ": " + message);
                this.saveListener.activity.runOnUiThread(new androidx.browser.trusted.ExportFailureRunnable(29, this, message));
                break;
        }
    }

    @Override
    public final void onProgress(int percent, long processedTime) {
        switch (this.mode) {
            case 0:
                Log.e("FFmpeg", "progress: " + percent + "%" + ", " + "pts: " + processedTime);
                // The percentage goes to the UI thread with code 2, or with code 3 in the other
                // mode.
                this.saveListener.activity.runOnUiThread(new androidx.core.content.res.CallbackRunnable(this, percent, 2));
                break;
            default:
                Log.e("FFmpeg", "progress: " + percent + "%" + ", " + "pts: " + processedTime);
                this.saveListener.activity.runOnUiThread(new androidx.core.content.res.CallbackRunnable(this, percent, 3));
                break;
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                Log.e("FFmpeg", "started");
                // Task mode 1 resets the progress bar to zero when encoding starts and leaves the
                // dialog alone.
                this.saveListener.activity.runOnUiThread(new DismissDialogTask(this, 1));
                break;
            default:
                Log.e("FFmpeg", "started");
                this.saveListener.activity.runOnUiThread(new DismissDialogTask(this, 1));
                break;
        }
    }
}
