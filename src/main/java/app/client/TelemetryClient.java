/*
 * Sends TelemetryData to the telemetry service. API pairs the name with ApiClientFactory kind 0,
 * which builds TelemetryServiceClient. sendTelemetryData queues call 2, whose Dispatcher kind 0
 * writes the data over the binder.
 */
package app.client;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import app.api.ApiClient;
import app.api.ApiDescriptor;
import app.api.ApiOptions;
import app.api.ApiSettings;
import app.api.ClientKey;
import app.call.RemoteCall;

import tasks.TaskImpl;

import telemetry.TelemetryFeatures;

public final class TelemetryClient extends ApiClient {
	/**
	 * Created once in the static initializer and shared by every instance.
	 */
	public static final ApiDescriptor API;

	static {
		ClientKey clientKey = new ClientKey();
		ApiClientFactory clientFactory = new ApiClientFactory(0);
		API = new ApiDescriptor("ClientTelemetry.API", clientFactory, clientKey);
	}

	public final TaskImpl sendTelemetryData(TelemetryData telemetryData) {
		RemoteCall f1 = new RemoteCall();
		f1.autoResolve = true;
		f1.methodKey = 0;
		f1.features = new Feature[]{TelemetryFeatures.CLIENT_TELEMETRY};
		f1.autoResolve = false;
		f1.runner = new Dispatcher(telemetryData,0);
		return submit(2, new RemoteCall(f1, (Feature[]) f1.features, f1.autoResolve, f1.methodKey));
	}

	public TelemetryClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
		super(context, api, options, settings);
	}
}
