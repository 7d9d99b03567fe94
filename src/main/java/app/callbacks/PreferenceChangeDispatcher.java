/*
 * Forwards every shared-preference change to each zzbx listener in the owner's b list, adding the
 * fixed prefKey to each call.
 */
package app.callbacks;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.util.zzbz;

import java.util.ArrayList;

public final class PreferenceChangeDispatcher implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final zzbz registry;
    public final String prefKey;

    public PreferenceChangeDispatcher(zzbz registry, String prefKey) {
        this.registry = registry;
        this.prefKey = prefKey;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        zzbz owner = this.registry;

        // The loop holds the owner's monitor, and size is read once, so listeners added during the
        // loop are not called.
        synchronized (owner) {
            ArrayList listeners = owner.b;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((zzbx) listener).zza(prefs, prefKey, key);
            }
        }
    }
}
