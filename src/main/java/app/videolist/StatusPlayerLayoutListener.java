/*
 * Loads StatusPlayer's banner once, on the first layout of its container. Mode 0 (from
 * StatusPlayer) asks the consent gate first; mode 1 (from AdsInitListener, after consent) does not.
 */
package app.videolist;

import android.view.ViewTreeObserver;

import com.valnolio.videoeditor.mymovie.StatusPlayer;

import consent.AdGate;

public final class StatusPlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int mode;

    public StatusPlayerLayoutListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onGlobalLayout() {
        StatusPlayer player = (StatusPlayer) (mode == 0 ? owner : ((AdsInitListener) owner).activity);
        if ((mode != 0 || ((AdGate) player.consentManager.adGate).canRequestAds()) && !player.bannerLoadStarted.getAndSet(true)) {
            player.loadBannerAd();
        }
    }
}
