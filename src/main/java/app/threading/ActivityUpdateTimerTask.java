/*
 * Runs on a Timer's background thread, and on each tick posts a new TaskRunnable with code 14 to
 * the activity's UI thread, since views may only be touched there.
 */
package app.threading;

import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;

import java.util.TimerTask;

public final class ActivityUpdateTimerTask extends TimerTask {
    public final VideoGenerateActivity activity;
    public ActivityUpdateTimerTask(VideoGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TaskRunnable taskRunnable = new TaskRunnable(this, 14);
        activity.runOnUiThread(taskRunnable);
    }
}
