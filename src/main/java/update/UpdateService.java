/*
 * Client of the store's in-app update service. Requests go through dispatcher, which is only there
 * when the store's update service can be bound; Play's update service is not part of this build,
 * so dispatcher stays null and every caller takes its error path (ERROR_PLAY_STORE_NOT_FOUND).
 */
package update;

import android.content.Context;

import core.UpdateDispatcher;
import core.UpdateLogger;

public final class UpdateService {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");
    public final UpdateDispatcher dispatcher;

    public UpdateService(Context context) {
        this.dispatcher = null;
    }
}
