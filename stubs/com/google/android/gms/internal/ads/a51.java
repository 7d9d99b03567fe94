/*
 * Stand-in for the minifier's name of an ads SDK internal (an error record).
 */
package com.google.android.gms.internal.ads;

public class a51 {
    public a51(String message, int code) {
    }
}
