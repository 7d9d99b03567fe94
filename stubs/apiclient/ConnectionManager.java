/*
 * Stand-in for a Play services internal (renamed by the minifier): the connection manager.
 */
package apiclient;

import com.google.android.gms.common.ConnectionResult;

public class ConnectionManager {
    public Callbacks callbacks;

    public interface Callbacks {
        void onConnectionFailed(ConnectionResult result);
    }
}
