/*
 * Stand-in for the minifier's name of an ads SDK binder proxy.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class sr implements ur {
    private final IBinder binder;

    public sr(IBinder binder, String descriptor) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
