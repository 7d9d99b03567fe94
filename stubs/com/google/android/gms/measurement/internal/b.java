/*
 * Stand-in for the minifier's name of a measurement SDK internal (the event logger and trigger
 * registry).
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import measure.TriggerObserver;

public class b {
    public Object b_2;
    public Object core;
    public TriggerObserver w;

    public void q(String origin, String name, Bundle params, boolean flag, boolean flag2, long timestamp) {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }
}
