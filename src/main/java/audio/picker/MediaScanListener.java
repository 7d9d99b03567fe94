/*
 * Reacts when the media scanner finishes with a file, and the caseEvent code picks what happens.
 * For code 0, param is an AsyncLoadTask whose owner is an OnlineAudioAdapter. That adapter's
 * pickedPath and pickedName, stored when the download began, go back to its EstablishAudioActivity
 * as the result, and the activity finishes. Any other code treats param as a VideoFFmpegCallback
 * and opens VideoPlayer on the save activity's output file.
 */
package audio.picker;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import app.audio.ui.AsyncLoadTask;
import app.threading.VideoFFmpegCallback;

import com.valnolio.establishaudiofile.EstablishAudioActivity;
import com.valnolio.videoeditor.mymovie.VideoPlayer;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int caseEvent;
    /**
     * Its type is known only through caseEvent, so the two must match or the casts below throw
     * ClassCastException.
     */
    public final Object param;

    public MediaScanListener(Object param, int caseEvent) {
        this.caseEvent = caseEvent;
        this.param = param;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        switch (caseEvent) {
            case 0: {
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
                Intent resultIntent = new Intent();
                // The adapter's stored values are returned, not the scanned path passed in, so the
                // result is the item's own path.
                resultIntent.putExtra("audiopath", "" + ((OnlineAudioAdapter) ((AsyncLoadTask) param).owner).pickedPath);
                resultIntent.putExtra("audioname", "" + ((OnlineAudioAdapter) ((AsyncLoadTask) param).owner).pickedName);
                ((EstablishAudioActivity) ((OnlineAudioAdapter) ((AsyncLoadTask) param).owner).activity).setResult(Activity.RESULT_OK, resultIntent);
                ((EstablishAudioActivity) ((OnlineAudioAdapter) ((AsyncLoadTask) param).owner).activity).finish();
                break;
            }
            case 1: {
                Log.e("======", "===finish" + path);
                Intent intent = new Intent(((VideoFFmpegCallback) param).saveListener.activity, VideoPlayer.class);
                intent.putExtra("video_path", ((VideoFFmpegCallback) param).saveListener.activity.outputVideoFile.getAbsolutePath());
                ((VideoFFmpegCallback) param).saveListener.activity.startActivity(intent);
                break;
            }
            default: {
                Log.e("======", "===finish" + path);
                Intent intent = new Intent(((VideoFFmpegCallback) param).saveListener.activity, VideoPlayer.class);
                intent.putExtra("video_path", ((VideoFFmpegCallback) param).saveListener.activity.outputVideoFile.getAbsolutePath());
                ((VideoFFmpegCallback) param).saveListener.activity.startActivity(intent);
            }
        }
    }
}
