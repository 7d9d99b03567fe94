/*
 * Groups a bi handler, a Context and a Uri into one value; the zzs constructor argument is not
 * stored.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.bi;

public final class OpenUriParams {

    public final bi handler;
    public final Context context;
    public final Uri uri;


    public OpenUriParams(zzs owner, bi handler, Context context, Uri uri) {
        this.handler = handler;
        this.context = context;
        this.uri = uri;
    }
}
