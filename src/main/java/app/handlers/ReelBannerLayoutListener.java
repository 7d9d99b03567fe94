/*
 * Layout listener that starts the activity's banner ad load at most once. It uses the activity's
 * bannerLoadStarted as a one-shot guard shared with anything else that sets that flag.
 */
package app.handlers;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;


public final class ReelBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0: load the banner only when the ad gate allows it; otherwise load it right away.
    public final int mode;
    public final ReelPhotoActivity activity;
    public ReelBannerLayoutListener(ReelPhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                // getAndSet claims the flag atomically, so repeated layout passes load at most
                // once. In mode 0 the gate is asked first, so a pass it refuses leaves the flag
                // clear for a later pass.
                if (activity.consentManager.adGate.canRequestAds())
                    if (!activity.bannerLoadStarted.getAndSet(true)) activity.loadBannerAd();
                return;
            default:
                if (!activity.bannerLoadStarted.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");
                    activity.loadBannerAd();
                }
                return;
        }
    }
}
