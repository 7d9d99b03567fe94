/*
 * On dialog cancel, calls the owner's zzb, the same call the confirm paths make after handling a
 * click.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzat;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {

    public final zzat owner;

    public CancelDialogListener(zzat owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {

        this.owner.zzb();
    }
}
