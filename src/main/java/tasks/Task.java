/*
 * A result that arrives later. Listeners added with an executor are called on it once the task is
 * complete, right away when it already is.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class Task<T> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener);
}
