/*
 * Stand-in for an ads SDK internal: a preference reader.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzac {
    public static Object zzb(Context context, String key) {
        return null;
    }
}
