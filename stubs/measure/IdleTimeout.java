/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the session idle timer.
 */
package measure;

public class IdleTimeout {
    public void cancel() {
    }
}
