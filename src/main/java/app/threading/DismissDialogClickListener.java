/*
 * Closes a DialogController when a view is clicked. The mode chosen at construction only decides
 * what happens if dismiss() fails: modes 0 and 1 let the exception propagate, and modes 2 and
 * above silently swallow it.
 */
package app.threading;

import android.view.View;

import dialogs.DialogController;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogController dialog;

    public DismissDialogClickListener(DialogController dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                // From mode 2 on, an exception from dismiss() is ignored, so the click can never
                // crash the UI.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
