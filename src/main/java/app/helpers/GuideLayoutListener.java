/*
 * Layout callback for UserGuide that requests the banner ad at most once. The shared adRequested
 * flag is set atomically by getAndSet, so every layout pass after the first does nothing.
 */
package app.helpers;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.valnolio.videoeditor.UserGuide;

import consent.AdGate;

public final class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final UserGuide activity;

    public GuideLayoutListener(UserGuide activity,int mode) {
     this.mode=mode;
        this.activity = activity;
    }


    @Override
    public final void onGlobalLayout() {
        switch (mode){
            case 0:
                UserGuide demoActivity = activity;
                // In mode 0 the flag is set before the gate is checked, so if the gate is closed
                // on the first pass, later passes with an open gate no longer load the ad.
                if (!demoActivity.adRequested.getAndSet(true) && ((AdGate) demoActivity.consentHelper.adGate).canRequestAds()) {
                    demoActivity.loadBannerAd();
                }
                break;
            default:
                UserGuide mainActivity = activity;
                // Any other mode ignores the consent gate and loads the ad on the first layout
                // pass.
                if (!mainActivity.adRequested.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");
                    mainActivity.loadBannerAd();
                }

        }

    }
}
