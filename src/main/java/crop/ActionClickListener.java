/*
 * The crop screen's buttons, chosen by mode: 0 closes the screen, 1-2 turn the image left, 3-4
 * turn it right, 5-6 mirror it top to bottom, 7-8 mirror it left to right (each pair is a row and
 * its icon), 9 saves the crop of the current image to the cache folder, which the crop view then
 * reports to the activity's onCropImageComplete.
 */
package crop;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.valnolio.cropper.CropImageActivity;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
    public final CropImageActivity activity;
    public final int mode;

    public ActionClickListener(CropImageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            case 1:
            case 2:
                activity.cropView.rotateImage(-90);
                break;
            case 3:
            case 4:
                activity.cropView.rotateImage(90);
                break;
            case 5:
            case 6:
                activity.cropView.flipImageVertically();
                break;
            case 7:
            case 8:
                activity.cropView.flipImageHorizontally();
                break;
            default:
                File output = new File(activity.getCacheDir(), "crop_" + activity.currentIndex + ".jpg");
                activity.cropView.saveCroppedImageAsync(Uri.fromFile(output));
                break;
        }
    }
}
