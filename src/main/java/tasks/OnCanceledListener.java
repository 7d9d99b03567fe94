/*
 * Called when a task was canceled.
 */
package tasks;

public interface OnCanceledListener {
    void onCanceled();
}
