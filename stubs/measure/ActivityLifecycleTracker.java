/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the activity lifecycle tracker.
 */
package measure;

import com.google.android.gms.internal.ads.y3_2;

public class ActivityLifecycleTracker {
    public Object core;
    public boolean backgrounded;
    public y3_2 sessionTimer;

    public void checkOnWorkerThread() {
    }
}
