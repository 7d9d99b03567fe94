/*
 * Implements a three-argument callback whose action depends on mode. Mode 0 works on a MutexImpl,
 * mode 1 acts on a kotlinx.coroutines.sync.b target, and any other mode passes the cause to a
 * LambdaAdapter; every mode returns UnitValue.INSTANCE.
 */
package app.semaphore;

import core.UnitValue;
import functions.TriFunction;

import kotlinx.coroutines.sync.MutexImpl;

public final class SemaphoreCancelAction implements TriFunction {

    public final int mode;
    public final Object target;

    public SemaphoreCancelAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The continuation is not stored. This constructor always gives mode 0, which is how
     * SemaphoreContinuation.tryResume builds it.
     */
    public SemaphoreCancelAction(MutexImpl mutex, SemaphoreContinuation continuation) {
        mode = 0;
        target = mutex;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object coroutineContext) {
        switch (mode) {
            case 0: {
                ((MutexImpl) target).unlock(null);
                break;
            }
            case 1:
                ((kotlinx.coroutines.sync.b) target).b();
                break;
            default:
                // The cause must be a Throwable or null, or the cast fails.
                Throwable error = (Throwable) cause;
                ((LambdaAdapter) target).invoke(error);
        }

        return UnitValue.INSTANCE;
    }
}
