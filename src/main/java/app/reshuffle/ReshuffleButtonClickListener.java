/*
 * The reshuffle screen's buttons, chosen by mode: 0 (close) leaves like back, dropping the
 * picked photos; 1 (add photo) goes back to the picker, which keeps the photos still here; 2 (the
 * hint's OK) hides the hint for good; 3 (NEXT) shows the progress dialog and starts the frame
 * chain (resizeTask, copyTask, saveTask for each photo), which opens the editor at the end; 4 (CROP)
 * opens the crop screen with a copy of the photos, which turns each into a 9:16 frame for the editor.
 */
package app.reshuffle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.valnolio.cropper.CropImageActivity;
import com.valnolio.reshufflepic.ReshuffleActivity;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import java.util.ArrayList;

import paths.ProcessingProgressUpdater;
import store.ReshuffleData;

public final class ReshuffleButtonClickListener implements View.OnClickListener {
    public final ReshuffleActivity activity;
    public final int mode;

    public ReshuffleButtonClickListener(ReshuffleActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                DashboardManager.editor.putInt("showcase", 0);
                DashboardManager.editor.commit();
                activity.findViewById(R.id.hint_root).setVisibility(View.GONE);
                break;
            default:
                if (ReshuffleData.images.isEmpty()) {
                    Toast.makeText(activity, R.string.reshuffle_no_photos, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mode == 4) {
                    activity.startActivity(new Intent(activity, CropImageActivity.class).putParcelableArrayListExtra("mylist", new ArrayList<>(ReshuffleData.images)));
                    return;
                }
                DashboardManager.cachedItems.clear();
                activity.pendingCount = ReshuffleData.images.size();
                activity.dialog = new Dialog(activity);
                activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.dialog.setContentView(R.layout.progress_dialog);
                activity.dialog.setCancelable(false);
                activity.progressBar = activity.dialog.findViewById(R.id.progress_download_video);
                activity.hintText = activity.dialog.findViewById(R.id.txtpercentage);
                activity.dialog.show();
                activity.pathHelper = new ProcessingProgressUpdater(activity);
                activity.mainHandler.post(activity.pathHelper);
                TaskRunner.execute(activity.resizeTask);
                break;
        }
    }
}
