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
    public final void onAdLoaded(InterstitialAd obj) {
        // Arrow cases do not fall through, so exactly one activity field is updated per load.
        switch (this.mode) {
            case 0 -> {
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                Object object = this.activity;
                VideoPlayer videoPlayer = (VideoPlayer) object;

                // The field is set before the dismiss callback is attached, and both refer to the
                // same ad object.
                videoPlayer.interstitialAd = interstitialAd;
                Log.e("VideoPlayer", "onAdLoaded");
                // Passing mode 0 sends the later dismiss to the VideoPlayer branch of
                // InterstitialDismissCallback.
                interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this, 0));
            }
            case 1 -> {
                InterstitialAd interstitialAd1 = (InterstitialAd) obj;
                Object object1 = this.activity;
                AudioActivity audioActivity = (AudioActivity) object1;

                audioActivity.interstitialAd = interstitialAd1;
                Log.e("AudioActivity", "onAdLoaded");
                interstitialAd1.setFullScreenContentCallback(new InterstitialDismissCallback(this, 1));
            }
            case 2 -> {
                InterstitialAd interstitialAd2 = (InterstitialAd) obj;
                Object activity2 = this.activity;
                OfficeAnimationActivity officeAnimationActivity = (OfficeAnimationActivity) activity2;

                officeAnimationActivity.interstitialAd = interstitialAd2;
                Log.e("OfficeAnimation", "onAdLoaded");
                interstitialAd2.setFullScreenContentCallback(new InterstitialDismissCallback(this, 2));
            }
            case 3 -> {
                InterstitialAd interstitialAd3 = (InterstitialAd) obj;
                Object activity3 = this.activity;
                OfficeThemeActivity officeThemeActivity = (OfficeThemeActivity) activity3;

                officeThemeActivity.interstitialAd = interstitialAd3;
                Log.e("OfficeThemActivity", "onAdLoaded");
                interstitialAd3.setFullScreenContentCallback(new InterstitialDismissCallback(this, 3));
                return;
            }
            default -> {
                InterstitialAd interstitialAd4 = (InterstitialAd) obj;
                Object activity4 = this.activity;
                AllStatus allStatus = (AllStatus) activity4;

                allStatus.interstitialAd = interstitialAd4;
                Log.e("HomeActivity", "onAdLoaded");
                // Mode 4 lands in the default branch of InterstitialDismissCallback as well, which
                // also treats it as AllStatus.
                interstitialAd4.setFullScreenContentCallback(new InterstitialDismissCallback(this, 4));
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load always leaves the field null. For example, an AudioActivity with mode 1
        // ends with interstitialAd null, and only the error message text is logged.
        switch (this.mode) {
            case 0 -> {
                Object object = this.activity;

                ((VideoPlayer) object).interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
            }
            case 1 -> {
                Object activity = this.activity;

                ((AudioActivity) activity).interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
            }
            case 2 -> {
                Object activity1 = this.activity;

                ((OfficeAnimationActivity) activity1).interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
            }
            case 3 -> {
                Object activity2 = this.activity;

                ((OfficeThemeActivity) activity2).interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
                return;
            }
            default -> {
                Object activity3 = this.activity;
                AllStatus allStatus = (AllStatus) activity3;
                allStatus.interstitialAd = null;
                Log.e("", "domain: %s, code: %d, message: %s" + loadAdError.getMessage());
            }
        }
    }
}
