/*
 * Dispatcher with no scheduler of its own: every task goes to DefaultDispatcher's scheduler.
 * Reading DefaultDispatcher.instance runs that class's static initialiser, so the scheduler exists
 * by the first dispatch.
 */
package app.dispatch;

import coroutinecontext.DispatchContext;
import coroutines.Dispatcher;
import coroutinesupport.NamedDispatcher;
import coroutinesupport.ParallelismChecks;

 public final class IoDispatcher extends Dispatcher {
    public static final IoDispatcher instance;

    @Override
    public final Dispatcher limitedParallelism(int parallelism, String name) {
        ParallelismChecks.check(parallelism);
        // The threshold here is maxPoolSize rather than corePoolSize. At or above it, this
        // dispatcher is returned as is, named if requested.
        if (parallelism >= SchedulerConfig.maxPoolSize) {
            return name != null ? new NamedDispatcher(this, name) : this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    static {
        instance = new IoDispatcher();
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable runnable) {
        DefaultDispatcher.instance.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable runnable) {
        // Yield differs from dispatch only in the last flag.
        DefaultDispatcher.instance.scheduler.dispatch(runnable, true, true);
    }
}
