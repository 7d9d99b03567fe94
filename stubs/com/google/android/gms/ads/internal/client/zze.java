/*
 * Stand-in for the ads SDK's internal ad error record.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.LoadAdError;

public class zze {
    public final int code;
    public final String message;
    public String zzb;

    public zze(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public LoadAdError zzb() {
        return new LoadAdError(code, message, "com.google.android.gms.ads");
    }
}
