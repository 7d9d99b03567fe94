/*
 * While the reshuffle screen turns its photos into frames, shows "Processing n/N" on its progress
 * dialog, every 200 ms until the chain removes it from mainHandler.
 */
package paths;

import com.valnolio.reshufflepic.ReshuffleActivity;
import com.valnolio.videoeditor.R;

public final class ProcessingProgressUpdater implements Runnable {
    public final ReshuffleActivity activity;

    public ProcessingProgressUpdater(ReshuffleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int done = Math.min(activity.selectedIndex + 1, activity.pendingCount);
        activity.hintText.setText(activity.getString(R.string.reshuffle_processing, done, activity.pendingCount));
        activity.mainHandler.postDelayed(this, 200);
    }
}
