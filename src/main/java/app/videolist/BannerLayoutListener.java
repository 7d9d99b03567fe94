/*
 * Loads VideoPlayer's banner ad at most once from global layout callbacks. The listener stays
 * registered and fires on every layout, so getAndSet(true) on the shared initialized flag lets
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

                // The flag is set before the consent check. If consent is denied on the first
                // layout, later layouts never load the banner in this mode.
                if (!videoPlayer.initialized.getAndSet(true) && ((AdGate) videoPlayer.viewHolder.adGate).canRequestAds()) {
                    videoPlayer.loadBannerAd();
                    return;
                }
                return;
            default:
                VideoPlayer videoPlayer1 = this.player;

                if (!videoPlayer1.initialized.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");

                    videoPlayer1.loadBannerAd();
                }
                break;
        }
    }
}
