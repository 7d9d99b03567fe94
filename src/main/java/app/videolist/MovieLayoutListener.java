/*
 * Loads the My Movie banner once, on the first layout of its container: mode 0 asks the consent
 * gate first, mode 1 (registered after consent was given) does not.
 */
package app.videolist;

import android.view.ViewTreeObserver;

import com.valnolio.videoeditor.mymovie.OfficeListedMovie;

import consent.AdGate;

public final class MovieLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OfficeListedMovie activity;
    public final int mode;

    public MovieLayoutListener(OfficeListedMovie activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onGlobalLayout() {
        if ((mode != 0 || ((AdGate) activity.consentManager.adGate).canRequestAds()) && !activity.bannerLoadStarted.getAndSet(true)) {
            activity.loadBannerAd();
        }
    }
}
