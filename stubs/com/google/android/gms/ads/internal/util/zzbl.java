/*
 * Stand-in for an ads SDK internal: the HTTP request helper.
 */
package com.google.android.gms.ads.internal.util;

public class zzbl {
}
