/*
 * Stand-in for an ads SDK internal: the flag registry.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.gh;

public class zzbd {
    private static final zzbd INSTANCE = new zzbd();

    public static zzbd zzc() {
        return INSTANCE;
    }

    public Object a(gh flag) {
        return flag.defaultValue;
    }
}
