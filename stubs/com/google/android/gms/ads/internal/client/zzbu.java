/*
 * Stand-in for an ads SDK internal: the ad loader builder creator proxy.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

public class zzbu implements IInterface {
    private final IBinder binder;

    public zzbu(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
