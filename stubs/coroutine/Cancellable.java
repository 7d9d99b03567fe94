/*
 * Stand-in for kotlinx.coroutines' CancellableContinuation (renamed by the minifier).
 */
package coroutine;

import execution.ExecutionContext;
import functions.TriFunction;
import symbol.NamedSymbol;

public interface Cancellable {
    boolean cancel(Throwable cause);

    NamedSymbol tryResume(Object value, TriFunction onCancellation);

    ExecutionContext getContext();

    void completeResume(Object token);

    void resumeWith(Object result);
}
