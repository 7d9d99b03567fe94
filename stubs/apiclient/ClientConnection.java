/*
 * Stand-in for a Play services internal (renamed by the minifier): a client connection.
 */
package apiclient;

import gmsclient.ApiClient;

public class ClientConnection {
    public ApiClient client;

    public void dispatch() {
    }
}
