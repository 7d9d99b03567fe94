/*
 * Stand-in for the measurement SDK's app-info record.
 */
package com.google.android.gms.measurement.internal;

public class zzr {
}
