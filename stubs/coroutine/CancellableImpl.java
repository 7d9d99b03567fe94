/*
 * Stand-in for kotlinx.coroutines' CancellableContinuationImpl (renamed by the minifier).
 */
package coroutine;

import concurrent.LinkedSegment;
import execution.ExecutionContext;
import functions.TriFunction;
import symbol.NamedSymbol;

/**
 * Nothing here cancels or resumes anything, unlike kotlinx.coroutines'
 * CancellableContinuationImpl.
 */
public class CancellableImpl implements Cancellable, Waiter {
    public ExecutionContext context;

    @Override
    public void invokeOnCancellation(LinkedSegment segment, int index) {
    }

    @Override
    public boolean cancel(Throwable cause) {
        return false;
    }

    @Override
    public NamedSymbol tryResume(Object value, TriFunction onCancellation) {
        return null;
    }

    @Override
    public ExecutionContext getContext() {
        return context;
    }

    @Override
    public void completeResume(Object token) {
    }

    @Override
    public void resumeWith(Object result) {
    }
}
