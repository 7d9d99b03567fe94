/*
 * Stand-in for the minifier's name of a measurement SDK flag holder (its supplier).
 */
package com.google.android.gms.internal.measurement;

public class v6_2 {
    public static final v6_2 e = new v6_2();
    public final FlagSupplierRef b = new FlagSupplierRef(new x6_2());
}
