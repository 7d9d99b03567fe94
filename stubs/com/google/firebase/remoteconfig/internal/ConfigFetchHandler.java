/*
 * Stand-in for Remote Config's ConfigFetchHandler with the minifier's name of its fetch
 * continuation.
 */
package com.google.firebase.remoteconfig.internal;

import tasks.Task;
import tasks.TaskImpl;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }

    public static Task b(FetchResponse response, ConfigContainer container) {
        TaskImpl<FetchResponse> task = new TaskImpl<>();
        task.setResult(response);
        return task;
    }
}
