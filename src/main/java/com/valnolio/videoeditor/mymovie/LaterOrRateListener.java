/*
 * Handles the exit dialog that VideoPlayer.onBackPressed builds. Action 0, the later button,
 * leaves the player for AllStatus. Any other value, the rate button, opens the store listing.
 */
package com.valnolio.videoeditor.mymovie;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valnolio.videoeditor.AllStatus;

import dialogs.DialogController;

public final class LaterOrRateListener implements View.OnClickListener {

    public final VideoPlayer owner;
    public final DialogController dialog;
    public final int action;

    public LaterOrRateListener(VideoPlayer owner, DialogController dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0: {
                dialog.dismiss();

                Intent intent = new Intent(owner, AllStatus.class);
                // NEW_TASK with CLEAR_TASK starts AllStatus as the root of a fresh task and
                // removes the activities already in it, so back from AllStatus does not return to
                // the player.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                owner.startActivity(intent);

                try {
                    // The interstitial is shown only if one was loaded, after AllStatus has been
                    // started; errors from show are swallowed, so they cannot stop the exit.
                    if (owner.interstitialAd != null) {
                        owner.interstitialAd.show(owner);
                    }
                } catch (Exception e) {
                }

                // Runs whether or not the ad was shown.
                owner.finish();
            }
            break;
            default: {

                try {

                    // Same market-first, web-fallback lookup as the other rate listeners; dismiss
                    // runs only once a launch has succeeded.
                    Uri uri = Uri.parse("market://details?id=" + owner.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    if (goToMarket.resolveActivity(owner.getPackageManager()) != null) {
                        owner.startActivity(goToMarket);
                    } else {
                        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + owner.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, web);
                        owner.startActivity(intent);
                    }

                    dialog.dismiss();
                } catch (Exception e) {}
            }
            break;
        }
    }
}
