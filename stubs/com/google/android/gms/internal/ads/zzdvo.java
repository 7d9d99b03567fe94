/*
 * Stand-in for an ads SDK internal: the debug gesture choices.
 */
package com.google.android.gms.internal.ads;

public enum zzdvo {
    NONE,
    SHAKE,
    FLICK
}
