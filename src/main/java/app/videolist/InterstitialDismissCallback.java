/*
 * Clears an activity's stored interstitial ad once that ad has been dismissed or has failed to
 * show, so the activity no longer holds it. It reaches the activity through the
 * InterstitialLoadCallback that created it. mode picks the activity class with the same numbers
 * that callback uses: 0 VideoPlayer, 1 AudioActivity, 2 OfficeAnimationActivity, 3
 * OfficeThemeActivity, and any other value AllStatus.
 */
package app.videolist;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valnolio.data.animation.OfficeAnimationActivity;
import com.valnolio.data.theme.OfficeThemeActivity;
import com.valnolio.music.AudioActivity;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.mymovie.VideoPlayer;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final int mode;
    /**
     * This must be an InterstitialLoadCallback, because every branch casts it and then casts its
     * activity; a mode that does not match the activity's class throws ClassCastException.
     */
    public final InterstitialAdLoadCallback callback;

    public InterstitialDismissCallback(InterstitialAdLoadCallback callback, int mode) {
        super();
        this.mode = mode;
        this.callback = callback;
    }

    private final void doNothing() {
    }

    private final void doNothingTwo() {
    }

    private final void doNothingThree() {
    }

    private final void doNothingFour() {
    }

    private final void doNothingFive() {
    }

    /**
     * Showing the ad leaves the stored field in place; it is cleared only on dismiss or on failure
     * to show.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // For example, mode 1 with an AudioActivity sets audioActivity.interstitialAd to null.
        switch (this.mode) {
            case 0:
                ((VideoPlayer) ((InterstitialLoadCallback) this.callback).activity).interstitialAd = null;
                break;
            case 1:
                ((AudioActivity) ((InterstitialLoadCallback) this.callback).activity).interstitialAd = null;
                break;
            case 2:
                ((OfficeAnimationActivity) ((InterstitialLoadCallback) this.callback).activity).interstitialAd = null;
                break;
            case 3:
                ((OfficeThemeActivity) ((InterstitialLoadCallback) this.callback).activity).interstitialAd = null;
                break;
            default:
                AllStatus allStatus = (AllStatus) ((InterstitialLoadCallback) this.callback).activity;
                allStatus.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

        // This clears the same field as on dismiss, so an ad that could not be shown is dropped as
        // well.
        switch (this.mode) {
            case 0:
                ((VideoPlayer) ((InterstitialLoadCallback) this.callback).activity).interstitialAd = null;
                break;
            case 1:
                ((AudioActivity) ((InterstitialLoadCallback) this.callback).activity).interstitialAd = null;
                break;
            case 2:
                ((OfficeAnimationActivity) ((InterstitialLoadCallback) this.callback).activity).interstitialAd = null;
                break;
            case 3:
                ((OfficeThemeActivity) ((InterstitialLoadCallback) this.callback).activity).interstitialAd = null;
                break;
            default:
                AllStatus allStatus = (AllStatus) ((InterstitialLoadCallback) this.callback).activity;
                allStatus.interstitialAd = null;
                break;
        }
    }
}
