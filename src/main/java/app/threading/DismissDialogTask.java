/*
 * A runnable that VideoFFmpegCallback posts to the UI thread in either of its modes; it reaches the
 * activity through the callback's save listener. Mode 0 closes the progress dialog, and any other
 * mode resets the progress bar to zero.
 */
package app.threading;

import android.app.Dialog;

public final class DismissDialogTask implements Runnable {
    public final int mode;
    public final VideoFFmpegCallback owner;

    public DismissDialogTask(VideoFFmpegCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoSaveListener saveListener = owner.saveListener;
                Dialog dialog = saveListener.activity.progressDialog;
                // The null and isShowing checks stop dismiss() from running on a dialog that was
                // never created or is already closed.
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
