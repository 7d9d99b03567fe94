/*
 * Receives the result of an interstitial ad load and either stores the ad in, or clears it from,
 * the interstitialAd field of the activity it was built with. mode picks that activity's class: 0
 * VideoPlayer, 1 AudioActivity, 2 OfficeAnimationActivity, 3 OfficeThemeActivity, and any other
 * value AllStatus. On success it also attaches an InterstitialDismissCallback that carries this
 * object and a matching mode. That callback later clears the same field when the ad is dismissed
 * or fails to show.
 */
package app.videolist;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valnolio.data.animation.OfficeAnimationActivity;
import com.valnolio.data.theme.OfficeThemeActivity;
import com.valnolio.music.AudioActivity;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.mymovie.VideoPlayer;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * This must match the activity's class, since each branch casts to its own type and a mismatch
     * throws ClassCastException.
     */
    public final int mode;
    /**
     * InterstitialDismissCallback also reads this field through its callback to reach the same
     * activity.
     */
    public final AppCompatActivity activity;

    public InterstitialLoadCallback(AppCompatActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Arrow cases do not fall through, so exactly one activity field is updated per load.
        switch (this.mode) {
            case 0 -> {
                VideoPlayer videoPlayer = (VideoPlayer) this.activity;

                // The field is set before the dismiss callback is attached, and both refer to the
                // same ad object.
                videoPlayer.interstitialAd = interstitialAd;
                Log.e("VideoPlayer", "onAdLoaded");
                // Passing mode 0 sends the later dismiss to the VideoPlayer branch of
                // InterstitialDismissCallback.
                interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this, 0));
            }
            case 1 -> {
                AudioActivity audioActivity = (AudioActivity) this.activity;

                audioActivity.interstitialAd = interstitialAd;
                Log.e("AudioActivity", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this, 1));
            }
            case 2 -> {
                OfficeAnimationActivity officeAnimationActivity = (OfficeAnimationActivity) this.activity;

                officeAnimationActivity.interstitialAd = interstitialAd;
                Log.e("OfficeAnimation", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this, 2));
            }
            case 3 -> {
                OfficeThemeActivity officeThemeActivity = (OfficeThemeActivity) this.activity;

                officeThemeActivity.interstitialAd = interstitialAd;
                Log.e("OfficeThemActivity", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this, 3));
                return;
            }
            default -> {
                AllStatus allStatus = (AllStatus) this.activity;

                allStatus.interstitialAd = interstitialAd;
                Log.e("HomeActivity", "onAdLoaded");
                // Mode 4 lands in the default branch of InterstitialDismissCallback as well, which
                // also treats it as AllStatus.
                interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this, 4));
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load always leaves the field null. For example, an AudioActivity with mode 1
        // ends with interstitialAd null, and only the error message text is logged.
        switch (this.mode) {
            case 0 -> {
                ((VideoPlayer) this.activity).interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
            }
            case 1 -> {
                ((AudioActivity) this.activity).interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
            }
            case 2 -> {
                ((OfficeAnimationActivity) this.activity).interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
            }
            case 3 -> {
                ((OfficeThemeActivity) this.activity).interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
                return;
            }
            default -> {
                AllStatus allStatus = (AllStatus) this.activity;
                allStatus.interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
            }
        }
    }
}
