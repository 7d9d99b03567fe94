/*
 * What a permission helper can be asked for besides its host.
 */
package app.core;

import android.content.Context;

import app.launch.ActivityLauncher;
import app.result.ResultRegistry;

public interface PermissionTarget {
    PermissionManager getManager();

    PermissionState getState();

    ResultRegistry getRegistry();

    Context getAppContext();

    ActivityLauncher getLauncher();
}
