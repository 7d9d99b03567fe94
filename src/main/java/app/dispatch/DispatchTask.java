/*
 * Base for scheduled work; it records when a task was submitted and whether it is marked blocking.
 */
package app.dispatch;

 public abstract class DispatchTask implements Runnable {
    public boolean blocking;
    public long submitTime;

    public DispatchTask(long submitTime, boolean blocking) {
        this.submitTime = submitTime;
        this.blocking = blocking;
    }

}
