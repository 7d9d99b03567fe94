/*
 * Stand-in for an ads SDK internal: a response listener.
 */
package com.google.android.gms.ads.internal.util.client;

public class zzl {
    public void zze(String response) {
    }
}
