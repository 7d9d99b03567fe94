/*
 * Context helpers. getFolderPath gives the folder of one music category under the app's music
 * folder (the default track lives in "general", downloads in their own category) and creates it
 * when missing; isInstantApp tells whether this app runs as an instant app.
 */
package util;

import android.content.Context;
import android.os.Build;

import java.io.File;

import app.threading.StoragePaths;

public abstract class ContextUtils {

    public static String getFolderPath(Context context, String category) {
        File folder = new File(StoragePaths.getMusicDir(context), category);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
