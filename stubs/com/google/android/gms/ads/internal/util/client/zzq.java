/*
 * Stand-in for an ads SDK internal binder-to-interface factory.
 */
package com.google.android.gms.ads.internal.util.client;

public interface zzq {
    Object zza(Object binder);
}
