/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): a session.
 */
package sessions;

public class ClientSession {
    public void checkState() {
    }
}
