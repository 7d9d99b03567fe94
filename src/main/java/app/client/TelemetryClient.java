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
		RemoteCall call = new RemoteCall();
		call.autoResolve = true;
		call.methodKey = 0;
		call.features = new Feature[]{TelemetryFeatures.CLIENT_TELEMETRY};
		call.autoResolve = false;
		call.runner = new Dispatcher(telemetryData,0);
		return submit(2, new RemoteCall(call, (Feature[]) call.features, call.autoResolve, call.methodKey));
	}

	public TelemetryClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
		super(context, api, options, settings);
	}
}
