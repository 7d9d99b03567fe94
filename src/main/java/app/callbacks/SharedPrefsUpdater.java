/*
 * On any change in the preferences it listens to, recomputes zzac.zzb for the stored Context and
 * key and writes the result into the owner's c_2. The changed key is ignored, so every change
 * triggers the recompute.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzs;

public final class SharedPrefsUpdater implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzs owner;
    public final Context context;
    public final String key;

    public SharedPrefsUpdater(zzs owner, Context context, String key) {
        this.owner = owner;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String changedKey) {
        this.owner.c_2.set(zzac.zzb(this.context, this.key));
    }
}
