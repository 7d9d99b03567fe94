/*
 * Sends TelemetryData to the telemetry service. API pairs the name with ApiClientFactory kind 0,
 * which builds TelemetryServiceClient. sendTelemetryData queues call 2, whose Dispatcher kind 0
 * writes the data over the binder.
 */
package app.client;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import d2.f;

import w1.p_2;

import x0.g;

public final class TelemetryClient extends g {
	/**
	 * Created once in the static initializer and shared by every instance.
	 */
	public static final x0.e API;

	static {
		x0.d clientKey = new x0.d();
		ApiClientFactory clientFactory = new ApiClientFactory(0);
		API = new x0.e("ClientTelemetry.API", clientFactory, clientKey);
	}

	public final p_2 sendTelemetryData(TelemetryData telemetryData) {
		f f1 = new f();
		f1.c = true;
		f1.b = 0;
		f1.e = new Feature[]{k1.b.a};
		f1.c = false;
		f1.d = new Dispatcher(telemetryData,0);
		return this.c(2, new f((f) f1, (Feature[]) f1.e, f1.c, f1.b));
	}

	public TelemetryClient(Context context, x0.e api, x0.b options, x0.f settings) {
		super(context, api, options, settings);
	}
}
