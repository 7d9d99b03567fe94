/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the worker thread.
 */
package measure;

public class WorkerScheduler {
    public void post(Runnable task) {
    }

    public void checkOnWorkerThread() {
    }
}
