/*
 * Stand-in for the minifier's name of an ads SDK internal (a timing listener).
 */
package com.google.android.gms.internal.ads;

public interface au0 {
    void T(int kind, String adFormat, long loadTime);

    void h(int kind, long loadTime);
}
