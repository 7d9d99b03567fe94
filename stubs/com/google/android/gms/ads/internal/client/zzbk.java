/*
 * Stand-in for an ads SDK internal: an ad listener proxy.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public class zzbk {
    public void zzc(int code) throws RemoteException {
    }
}
