/*
 * Stand-in for the minifier's name of an ads SDK internal.
 */
package com.google.android.gms.internal.ads;

public interface v8 {
    void f(zzapq value);
}
