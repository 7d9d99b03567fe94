/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the form dismissal listener.
 */
package adconsent;

import results.ActivityResultData;

public interface ConsentListener {
    void onConsentFormDismissed(ActivityResultData error);
}
