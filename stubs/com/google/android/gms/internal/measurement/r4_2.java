/*
 * Stand-in for the minifier's name of a measurement SDK wrapper.
 */
package com.google.android.gms.internal.measurement;

public class r4_2 {
    public r4_2(Object payload) {
    }
}
