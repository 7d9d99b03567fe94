/*
 * Continues setup once MobileAds initialization completes. For a VideoPlayer it loads the
 * interstitial ad, and for a StatusPlayer it registers a StatusPlayerLayoutListener on the ad
 * layout. mode picks both the branch and the cast, so it must match the activity's class.
 */
package app.videolist;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.valnolio.videoeditor.mymovie.StatusPlayer;
import com.valnolio.videoeditor.mymovie.VideoPlayer;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int mode;
    public final AppCompatActivity activity;

    public AdsInitListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.mode) {
            // Modes 0 and 1 do the same thing, and VideoPlayerCallbacks passes 0.
            case 0 -> {
                ((VideoPlayer) this.activity).loadInterstitialAd();
                return;
            }
            case 1 -> {
                ((VideoPlayer) this.activity).loadInterstitialAd();
                return;
            }
            default -> {
                StatusPlayer statusPlayer = (StatusPlayer) this.activity;
                // Any mode other than 0 or 1 casts the activity to StatusPlayer, and the layout
                // listener receives this listener and mode 1.
                statusPlayer.adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StatusPlayerLayoutListener(this, 1));
            }
        }
    }
}
