/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): a trigger task.
 */
package measure;

public class TriggerTask implements Runnable {
    public TriggerTask(Object registry, int kind) {
    }

    @Override
    public void run() {
    }
}
