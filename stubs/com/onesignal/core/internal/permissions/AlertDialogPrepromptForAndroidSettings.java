/*
 * Stand-in for OneSignal's "open the settings" pre-prompt dialog: its callback and the two
 * button handlers.
 */
package com.onesignal.core.internal.permissions;

import android.content.DialogInterface;

public final class AlertDialogPrepromptForAndroidSettings {
    public interface Callback {
        void onAccept();

        void onDecline();
    }

    public static void onPositiveClick(Callback callback, DialogInterface dialog, int which) {
        callback.onAccept();
    }

    public static void onNegativeClick(Callback callback, DialogInterface dialog, int which) {
        callback.onDecline();
    }
}
