/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the thread checks.
 */
package consent;

import android.os.Looper;

public final class ThreadChecks {
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
