/*
 * Handles two results for VideoPlayer. handle2 starts ad loading once the consent gate allows it,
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
    public void handle2(ActivityResultData activityResultData) {
        // Result data is only logged, and a null value is allowed and skipped.
        if (activityResultData != null) {
            Log.w("====", activityResultData.errorCode + ": " + (String) activityResultData.message);
        }

        VideoPlayer videoPlayer = this.player;

        if (((AdGate) videoPlayer.consentManager.adGate).canRequestAds()) {
            Log.e("SDK LOAD", "SDK LOAD");
            // loadInterstitialAd runs now and runs again when MobileAds initialization completes,
            // through AdsInitListener mode 0.
            videoPlayer.loadInterstitialAd();
            MobileAds.initialize(videoPlayer, new AdsInitListener(videoPlayer, 0));
            RequestConfigurator.setTestDeviceIds(MobileAds.getRequestConfiguration().toBuilder(),
                    Arrays.asList(new String[]{"YOUR_TEST_DEVICE_ID"}));
            // Mode 1 loads the banner on the first layout of adContainer without checking consent
            // again, since the check above has already passed.
            videoPlayer.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(videoPlayer, 1));
        }

        // This runs whether or not ads are allowed, so the options menu is rebuilt whenever
        // consent has changed.
        if (videoPlayer.consentManager.isPrivacyOptionsRequired()) {
            videoPlayer.invalidateOptionsMenu();
        }
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        VideoPlayer videoPlayer = this.player;

        Log.e("==Code", "" + result.getResultCode());
        // Any other result code is only logged, and the player stays open.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(videoPlayer, "deleted", Toast.LENGTH_SHORT).show();

            Dialog dialog = videoPlayer.progressDialog;

            if (dialog != null && dialog.isShowing()) {
                videoPlayer.progressDialog.dismiss();
            }

            Intent intent = new Intent(videoPlayer, AllStatus.class);

            // CLEAR_TOP removes activities above an existing AllStatus, and finish then closes
            // this player as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            videoPlayer.startActivity(intent);
            videoPlayer.finish();
        }
    }
}
