/*
 * Stand-in for the minifier's name of a measurement SDK flag holder (its supplier).
 */
package com.google.android.gms.internal.measurement;

public class e7_2 {
    public static final e7_2 e = new e7_2();
    public final FlagSupplierRef b = new FlagSupplierRef(new g7_2());
}
