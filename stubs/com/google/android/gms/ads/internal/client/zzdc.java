/*
 * Stand-in for an ads SDK internal: the settings manager creator proxy.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

public class zzdc implements IInterface {
    private final IBinder binder;

    public zzdc(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
