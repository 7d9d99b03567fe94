/*
 * Runs update requests on its own handler thread once the store's update service is bound.
 */
package core;

import android.os.Handler;
import android.os.HandlerThread;

public final class UpdateDispatcher {
    private Handler handler;

    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("UpdateDispatcher");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
