/*
 * Results for the My Movie list: a confirmed system delete request shows the delete progress (the
 * list then reloads), and a consent result that allows ads starts the banner.
 */
package app.videolist;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.helpers.EventHandler;
import com.google.android.gms.ads.MobileAds;
import com.valnolio.videoeditor.mymovie.OfficeListedMovie;
import results.ActivityResultData;

import consent.AdGate;

public final class MovieResultListener implements ActivityResultCallback<ActivityResult>, EventHandler {
    public final OfficeListedMovie activity;

    public MovieResultListener(OfficeListedMovie activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.showDeleteProgress();
        }
    }

    @Override
    public void handleResult(ActivityResultData data) {
        if (((AdGate) activity.consentManager.adGate).canRequestAds()) {
            MobileAds.initialize(activity, null);
            activity.adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MovieLayoutListener(activity, 1));
        }
    }
}
