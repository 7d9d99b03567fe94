/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the app-info send task.
 */
package measure;

import com.google.android.gms.measurement.internal.zzr;

public class AppInfoTask implements Runnable {
    public AppInfoTask(ServiceClient client, zzr appInfo, int kind) {
    }

    @Override
    public void run() {
    }
}
