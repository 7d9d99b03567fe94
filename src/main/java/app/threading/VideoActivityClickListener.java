/*
 * Click handler for the video screen: mode 0 swaps saveButton for savingView and notifies the
 * activity, mode 2 opens the built-in music screen EstablishAudioActivity and other modes open
 * AudioActivity, each for a result.
 */
package app.threading;

import android.content.Intent;
import android.view.View;

import com.valnolio.establishaudiofile.EstablishAudioActivity;
import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.music.AudioActivity;

public final class VideoActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoGenerateActivity activity;

    public VideoActivityClickListener(VideoGenerateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Exceptions are swallowed, so if one step fails the views stay as far as the swap
                // got.
                try {
                    activity.saveButton.setVisibility(View.GONE);
                    activity.savingView.setVisibility(View.VISIBLE);
                    activity.onSavingViewShown();
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    // Request code 786 identifies the reply in the activity's onActivityResult; a
                    // failure to launch is ignored.
                    activity.startActivityForResult(new Intent(activity, mode == 2 ? EstablishAudioActivity.class : AudioActivity.class), 786);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
