/*
 * Triggers the activity's banner ad load from a global layout callback, at most once per activity.
 */
package app.reshuffle;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.valnolio.reshufflepic.ReshuffleActivity;


public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final ReshuffleActivity activity;

    public BannerLayoutListener(ReshuffleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onGlobalLayout() {

        switch (mode) {
            case 0:
                // getAndSet(true) lets only the first loading pass through; in mode 0 the ad gate
                // is asked first, so a pass that it refuses leaves the flag clear.
                if (activity.consentManager.adGate.canRequestAds()) {
                    if (!activity.bannerLoadStarted.getAndSet(true))
                        activity.loadBannerAd();

                }
                break;
            default:
                if (!activity.bannerLoadStarted.getAndSet(true)) {
                    Log.e("BannerAds","BannerAds");
                    activity.loadBannerAd();
                }
                break;

        }
    }
}
