/*
 * Stand-in for the minifier's name of an ads SDK binder proxy.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class ik implements kk {
    private final IBinder binder;

    public ik(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
