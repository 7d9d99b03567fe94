/*
 * Handles taps on the audio screen: mode 0 acts as the back button, and the other modes try to
 * return the chosen audio to the caller. Returning requires a file at the activity's audioPath. If
 * it exists, the path and title go into a result Intent, the interstitial is shown if one was
 * loaded, and the activity finishes. If the file is missing, a MessageBar offers a Retry action,
 * and its ClickHandler mode is 1 or 2 depending on the branch.
 */
package audio.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.valnolio.music.AudioActivity;

import app.handlers.ClickHandler;

import java.io.File;

import widget.MessageBar;

public final class AudioClickListener implements View.OnClickListener {
    public final AudioActivity activity;
    public final int mode;

    public AudioClickListener(AudioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                AudioActivity audioActivity = this.activity;
                if (new File(audioActivity.audioPath).exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("audiopath", audioActivity.audioPath);
                    intent.putExtra("audioname", audioActivity.audioTitle);
                    // The caller receives the "audiopath" and "audioname" extras as a successful
                    // result.
                    audioActivity.setResult(Activity.RESULT_OK, intent);
                    // Any failure while showing the ad is swallowed, so finish() below always runs
                    // and the result is still delivered.
                    try {
                        InterstitialAd interstitialAd = audioActivity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(audioActivity);
                        }
                    } catch (Exception unused) {
                    }
                    audioActivity.finish();
                } else if (view.getContext() != null) {
                    MessageBar messageBar = MessageBar.make(view, Snackbar.LENGTH_LONG, "Please try to download this music !");
                    messageBar.setAction("Retry", new ClickHandler(messageBar, 1));
                    messageBar.show();
                }
                return;
            // Same flow as mode 1, except that the Retry handler uses mode 2 instead of 1.
            default:
                AudioActivity audioActivity2 = this.activity;
                if (new File(audioActivity2.audioPath).exists()) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("audiopath", audioActivity2.audioPath);
                    intent2.putExtra("audioname", audioActivity2.audioTitle);
                    audioActivity2.setResult(Activity.RESULT_OK, intent2);
                    try {
                        InterstitialAd interstitialAd2 = audioActivity2.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.show(audioActivity2);
                        }
                    } catch (Exception unused2) {
                    }
                    audioActivity2.finish();
                } else if (view.getContext() != null) {
                    MessageBar messageBar2 = MessageBar.make(view, Snackbar.LENGTH_LONG, "Please try to download this music !");
                    messageBar2.setAction("Retry", new ClickHandler(messageBar2, 2));
                    messageBar2.show();
                }
                return;
        }
    }
}
