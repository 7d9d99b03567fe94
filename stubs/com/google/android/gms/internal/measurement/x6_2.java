/*
 * Stand-in for the minifier's name of a measurement SDK flag holder.
 */
package com.google.android.gms.internal.measurement;

public class x6_2 implements w6_2 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
