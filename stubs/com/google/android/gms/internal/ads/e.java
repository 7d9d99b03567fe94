/*
 * Stand-in for the minifier's name of DynamiteModule's version selection result.
 */
package com.google.android.gms.internal.ads;

public class e {
    public int a;
    public int b;
    public int c;
}
