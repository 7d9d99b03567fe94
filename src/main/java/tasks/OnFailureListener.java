/*
 * Called with the error of a task that failed.
 */
package tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
