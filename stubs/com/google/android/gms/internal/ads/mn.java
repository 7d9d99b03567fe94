/*
 * Stand-in for the minifier's name of an ads SDK internal: the initialization listener proxy.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public class mn {
    public void l0(List statuses) throws RemoteException {
    }
}
