/*
 * The consent manager every screen uses: setCallback asks the consent SDK for the user's current
 * consent and hands the outcome to the screen's EventHandler, which then checks adGate before it
 * starts the ads SDK. isPrivacyOptionsRequired tells the screen whether to offer privacy options.
 */
package consent;

import android.app.Activity;

import app.helpers.EventHandler;

public final class ConsentManager {
    public final Activity activity;
    public final AdGate adGate;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.adGate = new AdGate(activity);
    }

    public void setCallback(EventHandler callback) {
        // A null result means consent was gathered without a form error.
        adGate.requestConsentInfoUpdate(activity, () -> callback.handleResult(null));
    }

    public boolean isPrivacyOptionsRequired() {
        return adGate.isPrivacyOptionsRequired();
    }
}
