/*
 * Opens the system share chooser for a plain-text message when a dialog button is clicked.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class ShareTextListener implements DialogInterface.OnClickListener {
    public final zzat owner;
    public final String shareText;

    public ShareTextListener(zzat owner, String shareText) {
        this.owner = owner;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        zzat owner = this.owner;
        zzt.zzc();
        // Builds an ACTION_SEND intent of type text/plain with shareText as EXTRA_TEXT, wrapped in
        // a chooser titled "Share via"; the button index is ignored.
        Intent chooser = Intent.createChooser((new Intent("android.intent.action.SEND")).setType("text/plain").putExtra("android.intent.extra.TEXT", shareText), "Share via");
        // The chooser is passed to zzs.zzY together with owner.a.
        zzs.zzY(owner.a, chooser);
    }
}
