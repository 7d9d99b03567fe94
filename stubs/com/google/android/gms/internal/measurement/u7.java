/*
 * Stand-in for the minifier's name of a measurement SDK flag holder.
 */
package com.google.android.gms.internal.measurement;

public interface u7 {
}
