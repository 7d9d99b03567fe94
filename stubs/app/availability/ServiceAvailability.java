/*
 * Stand-in for Play services' GoogleApiAvailabilityLight (renamed by the minifier): Play services is not installed here.
 */
package app.availability;

import android.content.Context;

public class ServiceAvailability {
    public int checkVersion(Context context, int minVersion) {
        return 1;
    }
}
