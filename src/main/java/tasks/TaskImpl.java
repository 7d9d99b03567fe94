/*
 * The task that producers complete once, with setResult or setException; the listeners waiting
 * for that outcome are then dispatched on their executors.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completion is one-way and every field is read and written under lock. Callbacks registered
 * before finish wait in pending. Callbacks registered after it run at once on the registering
 * thread. Either way, each listener body is handed to its own executor.
 */
public class TaskImpl<T> extends Task<T> {
    private final Object lock = new Object();
    /**
     * Callbacks waiting for completion. finish copies this list and empties it, so each queued
     * callback runs exactly once.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;
    /**
     * finish never sets canceled, so it stays whatever a caller assigned. Canceled listeners read
     * it only when their executor runs them.
     */
    public boolean canceled;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // Success means complete with no stored exception, so a task finished with
            // setResult(null) still counts as successful.
            return complete && exception == null;
        }
    }

    @Override
    public T getResult() {
        synchronized (lock) {
            // On a failed task the stored exception comes back wrapped in a RuntimeException
            // instead of a value. Before completion the result is simply null.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        // The success check runs when the executor runs the body, not when the listener is added.
        // With MAIN it happens on the main thread after the post is handled.
        return whenComplete(() -> executor.execute(() -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        }));
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        // finish assigns exception only once, so both reads here see the same value. A successful
        // task never calls the listener.
        return whenComplete(() -> executor.execute(() -> {
            if (getException() != null) {
                listener.onFailure(getException());
            }
        }));
    }

    @Override
    public Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return whenComplete(() -> executor.execute(() -> {
            if (canceled) {
                listener.onCanceled();
            }
        }));
    }

    /** A task completed with what the continuation returns for this one once it is complete. */
    public TaskImpl<Object> continueWith(Executor executor, TaskListener continuation) {
        // next is returned while still incomplete. It gets the continuation's return value, or the
        // exception the continuation threw, once this task completes and the executor has run it.
        TaskImpl<Object> next = new TaskImpl<>();
        // If this task is already complete, the block runs during this call. With
        // continuationExecutor (Runnable::run), next can therefore be complete before continueWith
        // returns.
        whenComplete(() -> executor.execute(() -> {
            try {
                // The continuation receives this task whether it succeeded or failed, so it has to
                // inspect the outcome itself.
                next.setResult(continuation.continueWith(this));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(T result, Exception exception) {
        List<Runnable> ready;
        synchronized (lock) {
            // A second setResult or setException throws IllegalStateException, and the first
            // outcome stays in place.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            // The callbacks are copied and pending is cleared under the lock, but they run after
            // it is released. A callback that adds another listener therefore sees complete
            // already true and runs it directly instead of touching the list being looped over.
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : ready) {
            runnable.run();
        }
    }

    /**
     * The complete check and the enqueue share the lock with finish's flip. So a runnable is
     * either in pending before finish copies it, or it runs here afterwards; none is lost between
     * the two.
     */
    private Task<T> whenComplete(Runnable runnable) {
        synchronized (lock) {
            if (!complete) {
                pending.add(runnable);
                return this;
            }
        }
        runnable.run();
        return this;
    }
}
