/*
 * Stand-in for the minifier's name of a measurement SDK flag holder (its supplier).
 */
package com.google.android.gms.internal.measurement;

public class t7 {
    public static final t7 e = new t7();
    public final FlagSupplierRef b = new FlagSupplierRef(new v7());
}
