/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): a service task.
 */
package measure;

public class ServiceTask implements Runnable {
    public ServiceTask(ServiceClient client, int kind) {
    }

    @Override
    public void run() {
    }
}
