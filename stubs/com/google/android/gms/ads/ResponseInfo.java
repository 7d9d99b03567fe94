/*
 * Stand-in for the ads SDK's ResponseInfo: an empty response record.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzea;

public class ResponseInfo {
    public static ResponseInfo zzb(zzea record) {
        return new ResponseInfo();
    }
}
