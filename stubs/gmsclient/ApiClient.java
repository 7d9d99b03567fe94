/*
 * Stand-in for a Play services internal (renamed by the minifier): the connected API client.
 */
package gmsclient;

public class ApiClient {
    public void disconnect(String reason) {
    }
}
