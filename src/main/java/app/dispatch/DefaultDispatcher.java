/*
 * Provides the shared default dispatcher. Its single scheduler is built from SchedulerConfig when
 * the class loads, and IoDispatcher uses the same scheduler.
 */
package app.dispatch;

import coroutines.Dispatcher;
import coroutinesupport.NamedDispatcher;
import coroutinesupport.ParallelismChecks;

 public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher instance;

    @Override
    public final Dispatcher limitedParallelism(int parallelism, String name) {
        ParallelismChecks.check(parallelism);
        // A limit at or above corePoolSize returns this dispatcher itself, wrapped in a
        // NamedDispatcher only when a name is given. Smaller limits go to the base class.
        if (parallelism >= SchedulerConfig.corePoolSize) {
            return name != null ? new NamedDispatcher(this, name) : this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    static {
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long keepAliveNs = SchedulerConfig.idleWorkerKeepAliveNs;
        String schedulerName = SchedulerConfig.schedulerName;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.scheduler = new FileInfoHolder(corePoolSize, maxPoolSize, schedulerName, keepAliveNs);
        instance = dispatcher;
    }

    @Override
    public final void close() {
        // The instance is a shared static singleton, so closing it is refused.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }
}
