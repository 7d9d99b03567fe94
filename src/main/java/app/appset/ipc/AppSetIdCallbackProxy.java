/*
 * Wraps a remote binder and only hands it back from asBinder; it sends no transactions itself.
 */
package app.appset.ipc;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetIdCallbackProxy implements IInterface {
    public final IBinder remote;

    public AppSetIdCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
