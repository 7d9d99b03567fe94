/*
 * One step of an update request. Kind 2 runs the wrapped request on the dispatcher's thread; kind 0
 * (update info) and kind 1 (complete update) would call the store's update service, which cannot be
 * reached here, so they fail the request's task with InstallException(ERROR_PLAY_STORE_NOT_FOUND).
 */
package update;

import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;

import taskapi.CompletionSource;

public final class UpdateRunnable implements Runnable {
    public final Object target;
    public final Object source;
    public final Object extra;
    public final Object request;
    public final int kind;

    public UpdateRunnable(Object target, Object source, Object extra, Object request) {
        this(target, source, extra, request, 0);
    }

    public UpdateRunnable(Object target, Object source, Object extra, Object request, int kind) {
        this.target = target;
        this.source = source;
        this.extra = extra;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((Runnable) request).run();
                break;
            default:
                ((CompletionSource) source).task.setException(new InstallException(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND));
                break;
        }
    }
}
