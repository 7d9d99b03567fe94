/*
 * When run, builds and shows an alert dialog with the stored message, titled Error or Info
 * according to isError. With neutralOnly it offers a single Dismiss button; otherwise it offers
 * Learn More, wired to DialogClickListener kind 2, plus Dismiss. The zzax constructor argument is
 * not kept.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class AlertDialogRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean neutralOnly;

    public AlertDialogRunnable(zzax util, Context context, String message, boolean isError, boolean neutralOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.neutralOnly = neutralOnly;
    }

    @Override
    public final void run() {
        zzt.zzc();
        final Context ctx = this.context;
        AlertDialog.Builder dialogBuilder = zzs.zzO(ctx);
        dialogBuilder.setMessage(this.message);
        if (this.isError) {
            dialogBuilder.setTitle("Error");
        } else {
            dialogBuilder.setTitle("Info");
        }

        if (this.neutralOnly) {
            dialogBuilder.setNeutralButton("Dismiss", null);
        } else {
            // Passing this runnable only selects the DialogClickListener constructor that keeps
            // ctx and uses kind 2.
            dialogBuilder.setPositiveButton("Learn More", new DialogClickListener(this, ctx));
            dialogBuilder.setNegativeButton("Dismiss", null);
        }

        AlertDialog alertDialog = dialogBuilder.create();
        // Android requires dialogs to be shown from the UI thread, so this runnable has to run
        // there.
        alertDialog.show();
    }
}
