/*
 * Base Application class with a static helper that removes a folder through AppUtils.clearFolder and logs the
 * outcome.
 */
package app.helpers;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.internal.measurement.AppUtils;

import java.io.File;

public abstract class CleanApplication extends Application {
    // Deletes the given folder and logs whether it worked
    public static void deleteFolder(File folder) {
        try {
            AppUtils.clearFolder(folder);
            Log.e("Yes Clean folder", "Clean");
        } catch (Exception e) {
            Log.e("Failed delete folder", e.getMessage());
        }
    }

}
