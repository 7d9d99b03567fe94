/*
 * Stand-in for the minifier's name of an ads SDK internal (an overlay event).
 */
package com.google.android.gms.internal.ads;

public class hz0 {
    public int a;
    public String b;
}
