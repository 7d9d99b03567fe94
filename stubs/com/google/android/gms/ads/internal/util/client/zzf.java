/*
 * Stand-in for an ads SDK internal: a digest helper.
 */
package com.google.android.gms.ads.internal.util.client;

public class zzf {
    public static String zzf(String value) {
        return null;
    }
}
