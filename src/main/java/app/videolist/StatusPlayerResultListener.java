/*
 * Results for StatusPlayer: a confirmed system delete request leaves for the list (taskscheduler
 * TaskRunnable 24), and a consent result that allows ads starts the ads.
 */
package app.videolist;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.helpers.EventHandler;
import com.google.android.gms.ads.MobileAds;
import com.valnolio.videoeditor.mymovie.StatusPlayer;
import results.ActivityResultData;

import consent.AdGate;

public final class StatusPlayerResultListener implements ActivityResultCallback<ActivityResult>, EventHandler {
    public final StatusPlayer player;

    public StatusPlayerResultListener(StatusPlayer player) {
        this.player = player;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            player.handler.post(player.afterDelete);
        }
    }

    @Override
    public void handleResult(ActivityResultData data) {
        if (((AdGate) player.consentManager.adGate).canRequestAds()) {
            MobileAds.initialize(player, new AdsInitListener(player, 2));
        }
    }
}
