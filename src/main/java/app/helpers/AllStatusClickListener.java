/*
 * Click listener for the home screen cards: 0 rate us (the store page), 1 settings, 2 share the
 * app, 3 slideshow and 4 the no-video card (the photo picker that leads to the slideshow maker),
 * 5 the latest video (played from videoPath in StatusPlayer, the saved-video player that nothing
 * else opens; VideoPlayer follows an export), 6 my video and 9 my studio (the saved-video list),
 * 7 reel and 8 status (the story maker).
 */
package app.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.AppSettings;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.easyphotos.ui.PuzzleSelectorActivity;
import com.valnolio.videoeditor.mymovie.OfficeListedMovie;
import com.valnolio.videoeditor.mymovie.StatusPlayer;
import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

public final class AllStatusClickListener implements View.OnClickListener {
    public final AllStatus activity;
    public final int mode;

    public AllStatusClickListener(AllStatus activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                if (goToMarket.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(goToMarket);
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            }
            case 1:
                activity.startActivity(new Intent(activity, AppSettings.class));
                break;
            case 2: {
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.share_app_text) + "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(share, "Share via"));
                break;
            }
            case 3:
            case 4:
                activity.startActivity(new Intent(activity, PuzzleSelectorActivity.class));
                break;
            case 5:
                activity.startActivity(new Intent(activity, StatusPlayer.class).putExtra("video_path", activity.videoPath));
                break;
            case 6:
            case 9:
                activity.startActivity(new Intent(activity, OfficeListedMovie.class));
                break;
            default:
                activity.startActivity(new Intent(activity, StoryMakerActivity.class));
                break;
        }
    }
}
