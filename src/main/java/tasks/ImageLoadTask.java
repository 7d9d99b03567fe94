/*
 * One step of the crop screen, run on the background executor: kind 12 (activity, saved state,
 * image Uri) loads the image into the crop view on the main thread; kind 13 (activity, cropped
 * file path, its Uri) turns the cropped image into a frame here and moves on to the next image.
 * The work itself is app.handlers.TaskRunnable cases 12 and 13.
 */
package tasks;

import android.net.Uri;
import android.os.Bundle;

import com.valnolio.cropper.CropImageActivity;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import app.handlers.TaskRunnable;

public final class ImageLoadTask implements Runnable {
    public final Object activity;
    public final Object source;
    public final Object extra;
    public final int kind;

    public ImageLoadTask(Object activity, Object source, Object extra) {
        this.activity = activity;
        this.source = source;
        this.extra = extra;
        this.kind = 13;
    }

    public ImageLoadTask(CropImageActivity activity, Bundle savedState, Uri uri, int flags, boolean fromCamera) {
        this.activity = activity;
        this.source = uri;
        this.extra = savedState;
        this.kind = 12;
    }

    @Override
    public final void run() {
        if (kind == 12) {
            TaskRunner.getInstance().handler.post(new TaskRunnable(this, 12));
        } else {
            new TaskRunnable(this, 13).run();
        }
    }
}
