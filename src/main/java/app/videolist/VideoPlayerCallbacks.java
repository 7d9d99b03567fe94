/*
 * Handles two results for VideoPlayer. handleResult starts ad loading once the consent gate allows it,
 * and onActivityResult returns to AllStatus after a successful result. The player's
 * consentManager, adContainer and progressDialog are used here, and the listeners registered here
 * load the ads through the player.
 */
package app.videolist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.helpers.EventHandler;
import results.ActivityResultData;
import com.google.android.gms.ads.MobileAds;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.mymovie.VideoPlayer;

import java.util.Arrays;

import consent.AdGate;
import adrequest.RequestConfigurator;

public final class VideoPlayerCallbacks implements ActivityResultCallback, EventHandler {
    public final VideoPlayer player;

    public VideoPlayerCallbacks(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void handleResult(ActivityResultData activityResultData) {
        // Result data is only logged, and a null value is allowed and skipped.
        if (activityResultData != null) {
            Log.w("====", activityResultData.errorCode + ": " + activityResultData.message);
        }

        if (((AdGate) player.consentManager.adGate).canRequestAds()) {
            Log.e("SDK LOAD", "SDK LOAD");
            // loadInterstitialAd runs now and runs again when MobileAds initialization completes,
            // through AdsInitListener mode 0.
            player.loadInterstitialAd();
            MobileAds.initialize(player, new AdsInitListener(player, 0));
            RequestConfigurator.setTestDeviceIds(MobileAds.getRequestConfiguration().toBuilder(),
                    Arrays.asList(new String[]{"YOUR_TEST_DEVICE_ID"}));
            // Mode 1 loads the banner on the first layout of adContainer without checking consent
            // again, since the check above has already passed.
            player.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(player, 1));
        }

        // This runs whether or not ads are allowed, so the options menu is rebuilt whenever
        // consent has changed.
        if (player.consentManager.isPrivacyOptionsRequired()) {
            player.invalidateOptionsMenu();
        }
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        Log.e("==Code", "" + result.getResultCode());
        // Any other result code is only logged, and the player stays open.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(player, "deleted", Toast.LENGTH_SHORT).show();

            Dialog dialog = player.progressDialog;

            if (dialog != null && dialog.isShowing()) {
                player.progressDialog.dismiss();
            }

            Intent intent = new Intent(player, AllStatus.class);

            // CLEAR_TOP removes activities above an existing AllStatus, and finish then closes
            // this player as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            player.startActivity(intent);
            player.finish();
        }
    }
}
