/*
 * Buttons of the My Movie list: 0 closes it, 1 (create, shown when the list is empty) goes back
 * to the home screen to make a video.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;

import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.mymovie.OfficeListedMovie;

public final class MovieClickListener implements View.OnClickListener {
    public final OfficeListedMovie activity;
    public final int kind;

    public MovieClickListener(OfficeListedMovie activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            Intent intent = new Intent(activity, AllStatus.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
