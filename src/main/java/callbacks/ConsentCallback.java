/*
 * Receives a screen's consent result from the consent manager; kind picks the screen. Kind 7, the
 * guide: a form error is only logged; when the gate allows ads the ads SDK starts, the test devices
 * are set and the banner loads on the ad container's next layout.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.valnolio.videoeditor.UserGuide;

import java.util.Arrays;

import adrequest.RequestConfigurator;
import ads.tasks.AdsInitListener;
import app.helpers.EventHandler;
import app.helpers.GuideLayoutListener;
import results.ActivityResultData;

public final class ConsentCallback implements EventHandler {
    public final Object target;
    public final int kind;

    public ConsentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleResult(ActivityResultData activityResultData) {
        switch (kind) {
            case 7:
                UserGuide userGuide = (UserGuide) target;
                if (activityResultData != null) {
                    Log.w("====", activityResultData.errorCode + ": " + activityResultData.message);
                }
                if (userGuide.consentManager.adGate.canRequestAds()) {
                    MobileAds.initialize(userGuide, new AdsInitListener(1));
                    RequestConfigurator.setTestDeviceIds(MobileAds.getRequestConfiguration().toBuilder(),
                            Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER"));
                    userGuide.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(userGuide, 1));
                }
                if (userGuide.consentManager.isPrivacyOptionsRequired()) {
                    userGuide.invalidateOptionsMenu();
                }
                break;
            default:
                break;
        }
    }
}
