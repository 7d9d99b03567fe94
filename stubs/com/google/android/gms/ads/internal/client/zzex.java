/*
 * Stand-in for an ads SDK internal.
 */
package com.google.android.gms.ads.internal.client;

public class zzex {
}
