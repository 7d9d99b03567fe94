/*
 * Stand-in for the Play services Tasks whenAll counter (renamed by the minifier): completes the
 * combined task once every one of the count tasks has finished, failed if any failed.
 */
package tasks;

public final class WhenAllListener<T> implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    private final TaskImpl<T> combined;
    private int remaining;
    private Exception failure;

    public WhenAllListener(int count, TaskImpl<T> combined) {
        this.remaining = count;
        this.combined = combined;
    }

    @Override
    public void onSuccess(Object result) {
        finishOne(null);
    }

    @Override
    public void onFailure(Exception exception) {
        finishOne(exception);
    }

    @Override
    public void onCanceled() {
        finishOne(null);
    }

    private synchronized void finishOne(Exception exception) {
        if (exception != null) {
            failure = exception;
        }
        if (--remaining == 0) {
            if (failure != null) {
                combined.setException(failure);
            } else {
                combined.setResult(null);
            }
        }
    }
}
