/*
 * Passes its binder, descriptor and code unchanged to w_2; Dispatcher.accept reads its e and f
 * fields.
 */
package app.client;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.w_2;

/** Binder proxy for the client telemetry service. */
public final class ServiceProxy extends w_2 {
	public ServiceProxy(IBinder iBinder, String descriptor,int code) {
		super(iBinder, descriptor, code);
	}
}
