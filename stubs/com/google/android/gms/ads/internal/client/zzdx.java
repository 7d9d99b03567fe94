/*
 * Stand-in for an ads SDK internal: the out-of-context tester creator proxy.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

public class zzdx implements IInterface {
    private final IBinder binder;

    public zzdx(IBinder binder, String descriptor) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
