/*
 * Stand-in for the minifier's name of a measurement SDK flag holder.
 */
package com.google.android.gms.internal.measurement;

public class v7 implements u7 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
