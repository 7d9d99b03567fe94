/*
 * Stand-in for the minifier's name of an ads SDK internal: a cache entry.
 */
package com.google.android.gms.internal.ads;

public class l8 {
}
