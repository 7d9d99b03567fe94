/*
 * Stand-in for the minifier's name of an ads SDK class holder.
 */
package com.google.android.gms.internal.ads;

public class jk {
    public static int b;
}
