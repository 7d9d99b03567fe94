/*
 * Layout callback for AllStatus that requests the banner ad once, on the first layout pass after
 * the consent gate is open; bannerLoadStarted is the flag that marks the banner as requested.
 */
package app.helpers;

import android.view.ViewTreeObserver;

import com.valnolio.videoeditor.AllStatus;

import consent.AdGate;

public final class AllStatusBannerListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AllStatus activity;
    public final int mode;

    public AllStatusBannerListener(AllStatus activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onGlobalLayout() {
        if (((AdGate) activity.consentManager.adGate).canRequestAds() && !activity.bannerLoadStarted.getAndSet(true)) {
            activity.loadBannerAd();
        }
    }
}
