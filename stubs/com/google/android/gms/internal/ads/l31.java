/*
 * Stand-in for the minifier's name of an ads SDK internal (an overlay listener).
 */
package com.google.android.gms.internal.ads;

public interface l31 {
    void e(int code, String first, String second, boolean flag);
}
