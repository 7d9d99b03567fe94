/*
 * Sends work to the FileInfoHolder scheduler that a subclass assigns. Normal dispatch and yield
 * differ only in the flag value passed.
 */
package app.dispatch;

import coroutinecontext.DispatchContext;
import coroutines.ClosableDispatcher;

 public abstract class DispatcherBase extends ClosableDispatcher {
   public FileInfoHolder scheduler;

    @Override
    public final void dispatch(DispatchContext context, Runnable runnable) {
        FileInfoHolder.dispatchDefault(this.scheduler, runnable, 6);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable runnable) {
        FileInfoHolder.dispatchDefault(this.scheduler, runnable, 2);
    }
}
