/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the service connection.
 */
package measure;

public class ServiceConnection {
    public ServiceClient client;
}
