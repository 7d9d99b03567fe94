/*
 * Stand-in for kotlinx.coroutines' CoroutineDispatcher (renamed by the minifier).
 */
package coroutines;

import coroutinecontext.DispatchContext;
import coroutinesupport.NamedDispatcher;

public abstract class Dispatcher {
    public abstract void dispatch(DispatchContext context, Runnable runnable);

    public void dispatchYield(DispatchContext context, Runnable runnable) {
        dispatch(context, runnable);
    }

    /**
     * Ignores parallelism here, while kotlinx.coroutines checks it and caps concurrent tasks.
     */
    public Dispatcher limitedParallelism(int parallelism, String name) {
        return name != null ? new NamedDispatcher(this, name) : this;
    }
}
