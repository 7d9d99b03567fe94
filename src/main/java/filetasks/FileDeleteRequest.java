/*
 * A row delete from the My Movie list, queued by DialogClickListener kind 5 on the background
 * executor; it hands the MediaStore work to the main thread (taskscheduler TaskRunnable 25).
 */
package filetasks;

import com.makevideo.imageeditor.utils.UiThreadUtil;
import com.valnolio.videoeditor.taskscheduler.TaskRunnable;

public final class FileDeleteRequest implements Runnable {
    public final int kind;
    public final Object dialogListener;
    public final Object file;
    public final Object dialog;
    public final Object path;

    public FileDeleteRequest(int kind, Object dialogListener, Object file, Object dialog, Object path) {
        this.kind = kind;
        this.dialogListener = dialogListener;
        this.file = file;
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public void run() {
        UiThreadUtil.post(new TaskRunnable(this, 25));
    }
}
