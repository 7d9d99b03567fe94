/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the service holder.
 */
package sessions;

public class SessionHolder {
    public Service service;

    public static class Service {
        public ClientSession session;

        public void ensureInitialized() {
        }
    }
}
