/*
 * Loads VideoPlayer's banner ad at most once from global layout callbacks. The listener stays
 * registered and fires on every layout, so getAndSet(true) on the shared bannerLoadStarted flag lets
 * only the first passing call load the banner.
 */
package app.videolist;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.valnolio.videoeditor.mymovie.VideoPlayer;

import consent.AdGate;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final VideoPlayer player;

    public BannerLayoutListener(VideoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                VideoPlayer videoPlayer = this.player;

                // The consent check comes before the flag is set, so a layout without consent
                // leaves the flag clear and a later layout with consent loads the banner.
                if (((AdGate) videoPlayer.consentManager.adGate).canRequestAds() && !videoPlayer.bannerLoadStarted.getAndSet(true)) {
                    videoPlayer.loadBannerAd();
                    return;
                }
                return;
            default:
                VideoPlayer videoPlayer1 = this.player;

                if (!videoPlayer1.bannerLoadStarted.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");

                    videoPlayer1.loadBannerAd();
                }
                break;
        }
    }
}
