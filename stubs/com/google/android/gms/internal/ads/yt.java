/*
 * Stand-in for the minifier's name of an ads SDK internal: a remote callback.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class yt {
    public void zzf(int code) throws RemoteException {
    }
}
