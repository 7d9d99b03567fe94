/*
 * One dialog click-listener class serves both buttons. The action value chosen at construction
 * decides whether a click goes to the positive or the negative handler, which receives the
 * callback, the dialog and the button id.
 */
package galdador;

import android.content.DialogInterface;

import com.onesignal.core.internal.permissions.AlertDialogPrepromptForAndroidSettings;

public final class PrepromptClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AlertDialogPrepromptForAndroidSettings.Callback callback;

    public PrepromptClickListener(AlertDialogPrepromptForAndroidSettings.Callback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only action 0 selects the positive handler; every other value, not just 1, falls through
        // to the negative handler.
        switch (this.action) {
            case 0:
                AlertDialogPrepromptForAndroidSettings.onPositiveClick(this.callback, dialogInterface, which);
                return;
            default:
                AlertDialogPrepromptForAndroidSettings.onNegativeClick(this.callback, dialogInterface, which);
                return;
        }
    }
}
