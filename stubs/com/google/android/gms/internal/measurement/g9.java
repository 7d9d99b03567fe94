/*
 * Stand-in for the minifier's name of a measurement SDK flag holder (its supplier).
 */
package com.google.android.gms.internal.measurement;

public class g9 {
    public static final g9 e = new g9();
    public final FlagSupplierRef b = new FlagSupplierRef(new i9());
}
