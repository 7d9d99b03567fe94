/*
 * Layout callback for UserGuide that requests the banner ad at most once. The shared bannerLoadStarted
 * flag is set atomically by getAndSet, so every layout pass after the one that loads it does
 * nothing.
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
                // In mode 0 the gate is checked before the flag is set, so passes while the gate is
                // closed leave the flag clear and a later pass with an open gate loads the ad.
                if (((AdGate) activity.consentManager.adGate).canRequestAds() && !activity.bannerLoadStarted.getAndSet(true)) {
                    activity.loadBannerAd();
                }
                break;
            default:
                // Any other mode ignores the consent gate and loads the ad on the first layout
                // pass.
                if (!activity.bannerLoadStarted.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");
                    activity.loadBannerAd();
                }

        }

    }
}
