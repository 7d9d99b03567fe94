/*
 * Runs once ad SDK initialization completes and starts loading an interstitial ad for the audio
 * activity. Both modes send the same request: a fresh AdRequest plus an InterstitialLoadCallback
 * built with mode 1, which receives the loaded ad or the failure.
 */
package audio.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valnolio.music.AudioActivity;

import app.videolist.InterstitialLoadCallback;

public final class InterstitialLoadListener implements OnInitializationCompleteListener {
    public final int mode;
    public final AudioActivity activity;

    public InterstitialLoadListener(AudioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.mode) {
            case 0:
                AudioActivity audioActivity = this.activity;
                // Loading is asynchronous: the call returns at once and the outcome arrives only
                // through the callback, so no ad is ready when this method returns.
                InterstitialAd.load(audioActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback(audioActivity, 1));
                return;
            default:
                AudioActivity audioActivity2 = this.activity;
                InterstitialAd.load(audioActivity2, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback(audioActivity2, 1));
                return;
        }
    }
}
