/*
 * Folder of one template category (reel templates are kept in "reel"), under the app's videostory
 * folder; created when missing, so downloads can be written into it.
 */
package storage;

import android.content.Context;

import java.io.File;

public abstract class PathResolver {

    public static String categoryDir(Context context, String category) {
        File folder = new File(context.getFilesDir() + File.separator + "videostory", category);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }
}
