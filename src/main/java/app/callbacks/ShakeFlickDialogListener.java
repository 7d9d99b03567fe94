/*
 * When the dialog button is clicked, turns the choice held in the shared AtomicInteger into a
 * zzdvo value, writes it through the owner's je0 editor, then calls owner.zzb(). The choice comes
 * only from selection; the which argument is ignored.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.internal.ads.je0;
import com.google.android.gms.internal.ads.zzdvo;

import java.util.concurrent.atomic.AtomicInteger;

public final class ShakeFlickDialogListener implements DialogInterface.OnClickListener {
    public final zzat owner;
    public final AtomicInteger selection;
    public final int noneValue;
    public final int shakeValue;
    public final int flickValue;

    public ShakeFlickDialogListener(zzat owner, AtomicInteger selection, int noneValue, int shakeValue, int flickValue) {
        this.owner = owner;
        this.selection = selection;
        this.noneValue = noneValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        zzat that = this.owner;
        je0 editor = that.b;
        AtomicInteger selection = this.selection;
        // Nothing is written when selection equals noneValue, and a value matching none of the
        // three still writes NONE. Checks run in order, so if shakeValue equals flickValue the
        // result is always SHAKE.
        if (selection.get() != this.noneValue) {
            if (selection.get() == this.shakeValue) {
                editor.h(zzdvo.SHAKE, true);
            } else if (selection.get() == this.flickValue) {
                editor.h(zzdvo.FLICK, true);
            } else {
                editor.h(zzdvo.NONE, true);
            }
        }

        // Runs whether or not a value was written.
        that.zzb();
    }
}
