/*
 * Wraps a CancellableImpl so it can serve as a waiter for a MutexImpl. Every call is forwarded to
 * the delegate except tryResume, which supplies its own cancellation action bound to the mutex.
 * The context comes from the delegate's context field.
 */
package app.semaphore;

import concurrent.LinkedSegment;
import coroutine.Cancellable;
import coroutine.CancellableImpl;
import coroutine.Waiter;
import core.UnitValue;
import execution.ExecutionContext;
import functions.TriFunction;
import symbol.NamedSymbol;

import kotlinx.coroutines.sync.MutexImpl;

public final class SemaphoreContinuation implements Cancellable, Waiter {

    public final MutexImpl mutex;
    public final CancellableImpl delegate;

    public SemaphoreContinuation(MutexImpl mutex, CancellableImpl delegate) {
        this.mutex = mutex;
        this.delegate = delegate;
    }

    @Override
    public final void invokeOnCancellation(LinkedSegment segment, int index) {
        delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return delegate.cancel(cause);
    }

    @Override
    public final NamedSymbol tryResume(Object value, TriFunction onCancellation) {
        // The value must be a UnitValue or the cast fails.
        UnitValue result = (UnitValue) value;
        // The onCancellation passed in is not used; this action replaces it.
        SemaphoreCancelAction action = new SemaphoreCancelAction(this.mutex, this);
        // A null token is returned unchanged and leaves the mutex untouched.
        return this.delegate.tryResume(result, action);
    }

    @Override
    public final ExecutionContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void completeResume(Object token) {
        this.delegate.completeResume(token);
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
