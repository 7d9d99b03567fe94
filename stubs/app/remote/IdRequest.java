/*
 * Stand-in for the AppSet client's remote id request (renamed by the minifier).
 */
package app.remote;

import app.appset.ipc.AppSetClient;

public class IdRequest {
    public final AppSetClient client;

    public IdRequest(AppSetClient client) {
        this.client = client;
    }
}
