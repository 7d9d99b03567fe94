/*
 * Stand-in for an ads SDK internal: the logger.
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class zzo {
    public static void zzj(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void zzl(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
