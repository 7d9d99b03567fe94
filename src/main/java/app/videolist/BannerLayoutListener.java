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
                // The consent check comes before the flag is set, so a layout without consent
                // leaves the flag clear and a later layout with consent loads the banner.
                if (((AdGate) player.consentManager.adGate).canRequestAds() && !player.bannerLoadStarted.getAndSet(true)) {
                    player.loadBannerAd();
                    return;
                }
                return;
            default:
                if (!player.bannerLoadStarted.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");

                    player.loadBannerAd();
                }
                break;
        }
    }
}
