/*
 * Stand-in for the minifier's name of a measurement SDK internal handle.
 */
package com.google.android.gms.internal.measurement;

public final class r1_2 {
}
