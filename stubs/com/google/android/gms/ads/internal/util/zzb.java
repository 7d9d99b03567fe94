/*
 * Stand-in for an ads SDK internal: a background worker.
 */
package com.google.android.gms.ads.internal.util;

public class zzb {
    public void zza() {
    }
}
