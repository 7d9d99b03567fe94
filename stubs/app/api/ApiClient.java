/*
 * Stand-in for Play services' GoogleApi: no service is bound here, so every call fails with an API error (renamed by the minifier).
 */
package app.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import app.call.RemoteCall;
import tasks.TaskImpl;

public class ApiClient {
    public final Context context;
    public final ApiDescriptor api;

    public ApiClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
    }

    public TaskImpl submit(int method, RemoteCall call) {
        TaskImpl task = new TaskImpl();
        task.setException(new ApiException(new Status(17, "API: " + api.name + " is not available on this device.")));
        return task;
    }
}
