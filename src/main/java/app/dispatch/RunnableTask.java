/*
 * Wraps a plain Runnable as a DispatchTask, and run simply delegates to it.
 */
package app.dispatch;

import coroutines.DebugUtils;

 public final class RunnableTask extends DispatchTask {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long submitTime, boolean blocking) {
        super(submitTime, blocking);
        this.block = runnable;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        // For example, a block of class Job, submitTime 42 and blocking false gives "Task[Job@" +
        // hex address + ", 42, Non-blocking]".
        String str = "Task[" + this.block.getClass().getSimpleName() + '@' + DebugUtils.hexAddress(this.block) + ", " + this.submitTime + ", ";
        return str + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
