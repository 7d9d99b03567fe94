/*
 * Stand-in for the minifier's name of a measurement SDK flag holder (the supplier of the main flag set).
 */
package com.google.android.gms.internal.measurement;

public class y6 {
    public static final FlagSupplierRef e = new FlagSupplierRef(new a7_2());
}
