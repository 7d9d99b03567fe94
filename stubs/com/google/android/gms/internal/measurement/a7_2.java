/*
 * Stand-in for the minifier's name of a measurement SDK flag holder (the main flag set).
 */
package com.google.android.gms.internal.measurement;

public class a7_2 {
    public static final FlagValue b = new FlagValue(0L);
    public static final FlagValue e = new FlagValue("");
    public static final FlagValue o0 = new FlagValue(0L);
    public static final FlagValue q0 = new FlagValue(0L);
    public static final FlagValue u0 = new FlagValue("");
    public static final FlagValue M = new FlagValue("");
    public static final FlagValue T = new FlagValue(0L);
    public static final FlagValue U = new FlagValue(0L);
    public static final FlagValue L = new FlagValue(0L);
    public static final FlagValue P = new FlagValue(0L);
    public static final FlagValue S = new FlagValue(0L);
    public static final FlagValue Q = new FlagValue(0L);
}
