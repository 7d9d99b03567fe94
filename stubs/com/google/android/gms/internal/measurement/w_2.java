/*
 * Stand-in for the minifier's name of a measurement SDK internal (the binder proxy base).
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;

public class w_2 implements IInterface {
    public final IBinder e;
    public final String f;

    public w_2(IBinder binder, String descriptor, int code) {
        this.e = binder;
        this.f = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return e;
    }
}
