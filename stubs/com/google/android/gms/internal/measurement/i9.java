/*
 * Stand-in for the minifier's name of a measurement SDK flag holder.
 */
package com.google.android.gms.internal.measurement;

public class i9 implements h9 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
