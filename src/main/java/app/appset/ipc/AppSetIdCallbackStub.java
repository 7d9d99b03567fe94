/*
 * Binder callback that receives an app set ID reply and completes a ResultSink. onTransact reads a
 * Status and an optional zzc payload from the parcel. A non-positive status.b_2 delivers an
 * IdInfo, or null, through setResult. Any other value delivers an ApiException through setError,
 * and that exception is a ResolvableApiException when status.f is non-null.
 */
package app.appset.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import app.appset.IdInfo;
import app.config.AppConstants;

import tasks.TaskImpl;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
    public final TaskImpl callback;

    public AppSetIdCallbackStub(TaskImpl task) {
        this.callback = task;
        // Registering the descriptor is what makes the enforceInterface check below and local
        // queryLocalInterface lookups match this object.
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are Binder system transactions, such as interface queries, and the
        // base class handles them. Lower codes must carry this interface's descriptor, or
        // enforceInterface throws.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else data.enforceInterface(getInterfaceDescriptor());
        // Code 1 delivers the status followed by the app set ID result.
        if (code == 1) {
            // Each parcelable is preceded by an int marker, and zero means the value was written
            // as null.
            var status = AppConstants.zero != data.readInt() ? Status.CREATOR.createFromParcel(data) : null;
            var payload = AppConstants.zero != data.readInt() ? zzc.CREATOR.createFromParcel(data) : null;
            // The result stays null when no payload was sent.
            var result = payload != null ? new IdInfo(payload.b, payload.e) : null;
        
            if (status.getStatusCode() <= 0) callback.setResult(result);
            else {
                var exception = status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status);
                callback.setException(exception);
            }
            // Code 1 counts as handled even when it ended in an error; any other code returns
            // false as unhandled.
            return true;
        } else return false;
    }
}
