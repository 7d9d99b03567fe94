package androidx.browser.trusted;

import android.view.View;
import android.widget.Toast;

import com.valnolio.makevideo.VideoGenerateActivity;

import app.threading.VideoFFmpegCallback;

/**
 * Ends a failed export on the UI thread: kinds 28 (music run) and 29 (silent run) of
 * VideoFFmpegCallback both close the progress dialog, show FFmpeg's message and give the save
 * button back.
 */
public final class ExportFailureRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String message;

    public ExportFailureRunnable(int kind, Object owner, String message) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        VideoGenerateActivity activity = ((VideoFFmpegCallback) owner).saveListener.activity;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.savingView.setVisibility(View.GONE);
        activity.saveButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Export failed: " + message, Toast.LENGTH_LONG).show();
    }
}
