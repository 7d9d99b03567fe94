/*
 * As a zzbx listener, calls zzy(false) on zzt.zzh().g() when the changed key is one of the values
 * listed under prefKey in allowedValues.
 */
package app.callbacks;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.zzt;

import java.util.Map;
import java.util.Set;

public final class PreferenceValueGuard implements zzbx {

    public final Map allowedValues;

    public PreferenceValueGuard(Map allowedValues) {
        this.allowedValues = allowedValues;
    }

    @Override
    public final void zza(SharedPreferences prefs, String prefKey, String key) {
        Map allowedValues = this.allowedValues;
        if (allowedValues.containsKey(prefKey)) {
            Set values = (Set) allowedValues.get(prefKey);
            // Both checks must pass: prefKey must be a key of the map and the changed key must be
            // in its set; otherwise nothing happens.
            if (values.contains(key)) {
                zzt.zzh().g().zzy(false);
            }
        }
    }
}
