/*
 * Handles a zze callback by passing the callback's zzb string and the stored Context to the stored
 * zzax's a method, with both flags true.
 */
package app.callbacks;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzdm;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzax;

public final class AdClientHandler extends zzdm {

    public final Context context;
    public final zzax adUtils;

    public AdClientHandler(zzax adUtils, Context context) {
        super();
        this.context = context;
        this.adUtils = adUtils;
    }

    @Override
    public final void zze(zze callback) {
        // A null callback is ignored, and no call is made.
        if (callback != null) {
            Context context = this.context;
            String clickUrl = callback.zzb;

            adUtils.a(context, clickUrl, true, true);
        }
    }
}
