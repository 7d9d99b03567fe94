/*
 * Starts activities for a permission helper. register is called before the reel photo picker
 * opens, with the image engine that loads pictures into views.
 */
package app.launch;

import android.app.Activity;

import app.helpers.ServiceFactory;

public class ActivityLauncher {
    public ActivityLauncher(int kind) {
    }

    /**
     * The picker's grids load their thumbnails with Glide themselves (gallery adapters), so the
     * engine needs no setup here.
     */
    public static void register(Activity activity, ServiceFactory imageEngine) {
    }
}
