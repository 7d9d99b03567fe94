/*
 * Stand-in for the minifier's name of a measurement SDK internal (the event logger).
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class b {
    public Object b_2;

    public void q(String origin, String name, Bundle params, boolean flag, boolean flag2, long timestamp) {
    }
}
