/*
 * A runnable posted to the UI thread by VideoFFmpegCallback in its non-zero mode. Mode 0 closes
 * the activity's progress dialog if it exists and is showing, and any other mode sets the progress
 * bar back to zero.
 */
package app.threading;

import android.app.Dialog;

public final class DismissDialogTaskB implements Runnable {
    public final int mode;
    public final VideoFFmpegCallback owner;

    public DismissDialogTaskB(VideoFFmpegCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoSaveListener saveListener = owner.saveListener;
                Dialog dialog = saveListener.activity.progressDialog;
                // Checking for null first avoids a crash when no dialog was ever created.
                if (dialog != null && dialog.isShowing()) {
                    saveListener.activity.progressDialog.dismiss();
                }
                break;
            default:
                owner.saveListener.activity.progressBar.setProgress(0);
                break;
        }
    }
}
