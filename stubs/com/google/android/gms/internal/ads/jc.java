/*
 * Stand-in for the minifier's name of a measurement runnable holder.
 */
package com.google.android.gms.internal.ads;

public class jc {
    public Object b;
}
