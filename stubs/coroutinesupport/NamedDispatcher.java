/*
 * Stand-in for kotlinx.coroutines' NamedDispatcher (renamed by the minifier): a dispatcher under
 * another name.
 */
package coroutinesupport;

import coroutinecontext.DispatchContext;
import coroutines.Dispatcher;

public final class NamedDispatcher extends Dispatcher {
    public final Dispatcher dispatcher;
    public final String name;

    public NamedDispatcher(Dispatcher dispatcher, String name) {
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public void dispatch(DispatchContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }

    @Override
    public String toString() {
        return name;
    }
}
