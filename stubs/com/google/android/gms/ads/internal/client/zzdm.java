/*
 * Stand-in for an ads SDK internal: the click-listener base.
 */
package com.google.android.gms.ads.internal.client;

public abstract class zzdm {
    public void zze(zze callback) {
    }
}
