/*
 * Stand-in for a measurement SDK internal consent state.
 */
package com.google.android.gms.measurement.internal;

public enum zzji {
    UNINITIALIZED
}
