/*
 * Stand-in for the Play services Tasks await listener (renamed by the minifier): opens latch when
 * the task ends in any way.
 */
package listeners;

import java.util.concurrent.CountDownLatch;

import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;

public final class AwaitListener implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
