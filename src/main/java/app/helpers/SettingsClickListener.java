/*
 * Click listener for the four AppSettings cards: 0 rates the app on its store page, 1 shares an
 * invite text, 2 opens the like-us page and 3 opens the privacy policy.
 */
package app.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valnolio.videoeditor.AppSettings;
import com.valnolio.videoeditor.R;

/**
 * Runs one of four actions chosen by mode when a settings card is clicked. Each action hands an
 * implicit intent to another app. Mode 0 opens the store app, or the store web page when no app
 * handles the store link. Mode 1 shares an invite link, and modes 2 and 3 open URLs kept in string
 * resources.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final AppSettings activity;
    public final int mode;

    public SettingsClickListener(AppSettings activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // resolveActivity returns null when no installed app handles the market: scheme,
                // and then the web URL is opened instead.
                if (goToMarket.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(goToMarket);
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            }
            case 1: {
                // The resource text and the link are joined with no separator, so any spacing must
                // come from the resource.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.share_app_text) + "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser asks the user to pick the target app each time, instead of using a
                // default app.
                activity.startActivity(Intent.createChooser(share, "Share via"));
                break;
            }
            case 2:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.like_us_url))));
                break;
            // Covers mode 3 and any other value not matched above.
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
                break;
        }
    }
}
