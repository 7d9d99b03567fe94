/*
 * Stand-in for the minifier's name of an ads SDK internal (a settable future).
 */
package com.google.android.gms.internal.ads;

public class te1 {
    public boolean V0(Object value) {
        return false;
    }
}
