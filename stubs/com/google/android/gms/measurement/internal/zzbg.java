/*
 * Stand-in for a measurement SDK internal event record.
 */
package com.google.android.gms.measurement.internal;

public class zzbg {
}
