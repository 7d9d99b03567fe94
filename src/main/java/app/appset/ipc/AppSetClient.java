/*
 * Requests the app set ID through an ApiClient. fetchIdInfo first checks the installed service
 * version. If the check passes, it builds a RemoteCall carrying IdFeatures.ID_FEATURE and an
 * IdRequest bound to this client, then submits it. Otherwise it returns a result that has already
 * failed, so callers always get a PendingResult and never a thrown exception.
 */
package app.appset.ipc;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.api.ApiClient;
import app.api.ApiDescriptor;
import app.api.ApiOptions;
import app.api.ApiSettings;
import app.api.ClientKey;
import app.appset.IdClient;
import app.appset.IdFeatures;
import app.availability.ServiceAvailability;
import app.call.RemoteCall;
import app.client.ApiClientFactory;
import app.remote.IdRequest;
import app.tasks.TaskHelpers;

import tasks.Task;

public final class AppSetClient extends ApiClient implements IdClient {
    public final Context context;
    public final ServiceAvailability availability;

    /**
     * Shared descriptor named AppSet.API, built once in the static block and handed to the
     * superclass by every instance.
     */
    public static final ApiDescriptor API; 
    static {
        ClientKey clientBuilder = new ClientKey();
        ApiClientFactory clientFactory = 
            new ApiClientFactory(1); 
        API = new ApiDescriptor("AppSet.API", clientFactory, clientBuilder);
    }

    public AppSetClient(Context context, ServiceAvailability availability) {
        super(context, API, ApiOptions.NONE, ApiSettings.DEFAULT);
        this.context = context;
        this.availability = availability;
    }   

    @Override
    public final Task fetchIdInfo() {
        // Only a zero from checkVersion counts as available; any other value takes the failure
        // branch.
        if (this.availability.checkVersion(this.context, 212800000) == 0) { 
            RemoteCall builder = new RemoteCall();
            builder.autoResolve = true;
            builder.methodKey = 0;
            builder.features = new Feature[]{IdFeatures.ID_FEATURE};
            builder.runner = new IdRequest(this);
            // These assignments replace the values set earlier, so the submitted call carries
            // autoResolve false and methodKey 27601.
            builder.autoResolve = false;
            builder.methodKey = 27601;
            // The builder's fields are copied into a fresh RemoteCall, which submit sends with 0
            // as its first argument.
            return submit(0, new RemoteCall(builder, (Feature[]) builder.features, builder.autoResolve, builder.methodKey));
        } else {
            // The failure is an ApiException wrapping a Status with code API_NOT_CONNECTED and no
            // message, intent or connection result.
            Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED, null, null);
            return TaskHelpers.forException(new ApiException(status));
        }
    }
}
