/*
 * Called with the result of a task that completed successfully.
 */
package tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
