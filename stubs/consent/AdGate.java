/*
 * Stand-in for the consent SDK's consent information (the app reaches it under the name AdGate; the
 * consent SDK is not rebuilt here): the update finishes on the main looper with no form to show, and
 * ad requests are allowed while consent is given.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdGate {
    public static boolean consentGiven = true;

    public AdGate(Context context) {
    }

    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        new Handler(Looper.getMainLooper()).post(onUpdated);
    }

    public boolean canRequestAds() {
        return consentGiven;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }
}
