/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the trigger observer.
 */
package measure;

public class TriggerObserver {
    public void stop() {
    }
}
