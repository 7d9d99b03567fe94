/*
 * Stand-in for an ads SDK internal: a preference listener.
 */
package com.google.android.gms.ads.internal.util;

import android.content.SharedPreferences;

public interface zzbx {
    void zza(SharedPreferences prefs, String prefKey, String key);
}
