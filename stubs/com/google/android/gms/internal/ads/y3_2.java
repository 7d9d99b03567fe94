/*
 * Stand-in for the minifier's name of the measurement session timer.
 */
package com.google.android.gms.internal.ads;

import measure.IdleTimeout;

public class y3_2 {
    public IdleTimeout f;

    public boolean a(long elapsed, boolean flag, boolean flag2) {
        return false;
    }
}
