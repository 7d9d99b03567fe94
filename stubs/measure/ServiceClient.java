/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the remote service client.
 */
package measure;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.zzr;

public class ServiceClient {
    public Object core;

    public void onServiceDisconnected(ComponentName name) {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public boolean isUsingRemoteService() {
        return false;
    }

    public zzr buildAppInfo(boolean full) {
        return new zzr();
    }

    public void runWhenConnected(Runnable task) {
    }
}
