/*
 * Stand-in for the ads SDK's internal preload configuration record.
 */
package com.google.android.gms.ads.preload;

public class zzb {
}
