/*
 * Stand-in for the minifier's name of an ads SDK internal (a flag).
 */
package com.google.android.gms.internal.ads;

public class gh {
    public final Object defaultValue;

    public gh(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
