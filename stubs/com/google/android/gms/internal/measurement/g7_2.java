/*
 * Stand-in for the minifier's name of a measurement SDK flag holder.
 */
package com.google.android.gms.internal.measurement;

public class g7_2 implements f7_2 {
    public static final FlagValue b = new FlagValue(Boolean.FALSE);
}
