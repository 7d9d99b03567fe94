/*
 * Stand-in for the ads SDK's internal preload callback base.
 */
package com.google.android.gms.ads.internal.client;

public abstract class zzcg {
    public void zze(String adUnitId, zzea response) {
    }

    public void zzf(String adUnitId) {
    }

    public void zzg(String adUnitId, zze error) {
    }
}
