/*
 * Continues the home screen's ad setup once MobileAds has initialized: it loads the home
 * interstitial, which InterstitialLoadCallback mode 4 keeps in AllStatus.interstitialAd.
 */
package app.helpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valnolio.videoeditor.AllStatus;

import app.videolist.InterstitialLoadCallback;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final AllStatus activity;
    public final int mode;

    public AdsInitListener(AllStatus activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialLoadCallback(activity, 4));
    }
}
