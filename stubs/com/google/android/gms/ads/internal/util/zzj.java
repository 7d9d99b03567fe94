/*
 * Stand-in for an ads SDK internal: a settings holder.
 */
package com.google.android.gms.ads.internal.util;

public class zzj {
    public void zzP() {
    }
}
