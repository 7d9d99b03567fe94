/*
 * Responds to a global layout pass of the audio screen by asking the activity to load its banner
 * ad once. The mode chosen at construction sets the rule: mode 0 also requires the ad gate to
 * allow ads, while any other mode logs and loads without that check. Both modes call
 * getAndSet(true) on the activity's shared bannerLoadStarted flag, so only a pass that finds it unset goes on;
 * mode 0 asks the gate first, so a pass that it declines leaves the flag unset.
 */
package audio.ui;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.valnolio.music.AudioActivity;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AudioActivity activity;
    public final int mode;

    public BannerLayoutListener(AudioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                AudioActivity audioActivity = this.activity;
                if (audioActivity.consentManager.adGate.canRequestAds() && !audioActivity.bannerLoadStarted.getAndSet(true)) {
                    audioActivity.loadBannerAd();
                    return;
                }
                return;
            default:
                AudioActivity audioActivity2 = this.activity;
                if (!audioActivity2.bannerLoadStarted.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");
                    audioActivity2.loadBannerAd();
                    return;
                }
                return;
        }
    }
}
