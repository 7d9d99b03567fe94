/*
 * Global-layout callback that starts the host activity's banner load at most once. It uses the
 * activity's bannerLoadStarted flag as the shared guard, and type decides whether the ad gate must
 * also allow the load.
 */
package app.theme;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.valnolio.data.animation.OfficeAnimationActivity;

import consent.AdGate;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0: start the banner only when the ad gate allows it; otherwise start it unconditionally.
    public final int type;
    public final OfficeAnimationActivity activity;

    public ActivityLayoutListener(OfficeAnimationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                // The gate is asked before getAndSet claims the flag, so a layout that the gate
                // refuses leaves the flag clear for a later layout once the gate allows it.
                if (((AdGate) activity.consentManager.adGate).canRequestAds() && !activity.bannerLoadStarted.getAndSet(true)) {
                    activity.loadBanner();
                    return;
                }
                return;
            default:
                // The first layout that finds the flag clear wins; every later layout does
                // nothing.
                if (!activity.bannerLoadStarted.getAndSet(true)) {
                    Log.e("BannerAds", "BannerAds");
                    activity.loadBanner();
                    return;
                }
        }
    }
}
