/*
 * Runs when the mobile ads SDK finishes initializing. It loads an interstitial for the host
 * activity with a default AdRequest and hands the result to InterstitialLoadCallback with type 2.
 * Both type values take exactly the same path, so the type passed in makes no difference here.
 */
package app.theme;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valnolio.data.animation.OfficeAnimationActivity;

import app.videolist.InterstitialLoadCallback;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final int type;
    public final OfficeAnimationActivity activity;

    public AdInitListener(OfficeAnimationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.type) {
            case 0:
                // InterstitialAd.load is asynchronous. This method returns at once, and the
                // callback later receives either the loaded ad or the failure.
                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, 2));
                return;
            default:
                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, 2));
                return;
        }
    }
}
