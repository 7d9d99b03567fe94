/*
 * Stand-in for an ads SDK internal: the debug-menu helpers.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzax {
    public void a(Context context, String url, boolean flag, boolean flag2) {
    }

    public boolean zze(Context context, String first, String second) {
        return false;
    }

    public void zzf(Context context, String first, String second) {
    }
}
