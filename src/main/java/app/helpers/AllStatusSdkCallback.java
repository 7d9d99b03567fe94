/*
 * Callback of the home screen's SDK requests. As the consent callback it starts the ads SDK and
 * the banner once consent allows ads. As the update-info success listener it receives the store's
 * update info; the update flow it would start reports back to AllStatus.onActivityResult with
 * request code 89. The store's update service is not part of this build, so the update task always
 * fails and that listener is not called.
 */
package app.helpers;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.valnolio.videoeditor.AllStatus;

import consent.AdGate;
import results.ActivityResultData;
import tasks.OnSuccessListener;

public final class AllStatusSdkCallback implements EventHandler, OnSuccessListener<Object> {
    public final AllStatus activity;

    public AllStatusSdkCallback(AllStatus activity) {
        this.activity = activity;
    }

    @Override
    public final void handleResult(ActivityResultData data) {
        if (((AdGate) activity.consentManager.adGate).canRequestAds()) {
            MobileAds.initialize(activity, new AdsInitListener(activity, 1));
            if (!activity.bannerLoadStarted.getAndSet(true)) {
                activity.loadBannerAd();
            }
        }
    }

    @Override
    public final void onSuccess(Object updateInfo) {
        Log.e("Update", "update info " + updateInfo);
    }
}
