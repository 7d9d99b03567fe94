/*
 * Runs a check with zzax.zze on the owner's Context and its d and e strings. If the check fails,
 * zzf is called with the same three values; otherwise a FileInfoHolder is queued on the given q31
 * executor. The two kinds differ only in the FileInfoHolder case they pass: kind 0 uses 4, and
 * every other kind uses 3.
 */
package app.callbacks;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.q31;

public final class ConfigCheckRunnable implements Runnable {

    public final int kind;

    public final zzat owner;
    public final q31 executor;

    public ConfigCheckRunnable(zzat owner, q31 executor, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        zzat owner = this.owner;
        q31 executor = this.executor;

        switch (kind) {
            case 0: {
                zzax adUtils = zzt.zzo();
                Context context = owner.a;
                String first = owner.d;
                String second = owner.e;
                // Work is queued on executor only when zze returns true; when it returns false
                // nothing is queued.
                if (!adUtils.zze(context, first, second)) {
                    zzt.zzo().zzf(context, first, second);
                } else {
                    Runnable task = new FileInfoHolder(owner, 4);
                    executor.execute(task);
                }
                return;
            }
            // Reached by every kind other than 0, negatives included.
            default: {
                zzax adUtils = zzt.zzo();
                Context context = owner.a;
                String first = owner.d;
                String second = owner.e;
                if (!adUtils.zze(context, first, second)) {
                    zzt.zzo().zzf(context, first, second);
                } else {
                    Runnable task = new FileInfoHolder(owner, 3);
                    executor.execute(task);
                }
            }
        }
    }
}
