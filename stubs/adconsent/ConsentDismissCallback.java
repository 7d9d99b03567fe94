/*
 * Stand-in for a consent SDK internal (renamed by the minifier): the dismissal relay.
 */
package adconsent;

import results.ActivityResultData;

public class ConsentDismissCallback {
    public final ConsentListener listener;

    public ConsentDismissCallback(ConsentListener listener) {
        this.listener = listener;
    }

    public void onDismissed(ActivityResultData error) {
        listener.onConsentFormDismissed(error);
    }
}
