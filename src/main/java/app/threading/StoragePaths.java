/*
 * Builds the paths the app stores media under. The public DCIM "videostory" path is fixed once
 * when the class loads. The app-private paths under getFilesDir()/videostory are rebuilt on every
 * call, so no Context is held. A music call returns <filesDir>/videostory/music.
 */
package app.threading;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public abstract class StoragePaths {
    public static final String videoStoryDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "videostory";
    public static File storageDir;

    /**
     * Portrait frame of 1080 by 1920, a 9:16 ratio.
     */
    public static final int targetWidth = 1080;
    public static final int targetHeight = 1920;

    /**
     * Names the same directory as getAnimationDir but ends in a separator, so a file name can be
     * appended directly.
     */
    public static String getAnimationDirPath(Context context) {
        return context.getFilesDir() + File.separator + "videostory/.Animation/";
    }

    public static String getAnimationDir(Context context) {
        return context.getFilesDir() + File.separator +
                "videostory" + File.separator +
                ".Animation";
    }

    public static String getMusicDir(Context context) {
        return context.getFilesDir() + File.separator +
                "videostory" + File.separator +
                "music";
    }

    public static String getTempDir(Context context) {
        return context.getFilesDir() + File.separator +
                "videostory" + File.separator +
                "temp";
    }

    /**
     * Differs from getThemesDir in the same way: this result has a trailing separator and the
     * other does not.
     */
    public static String getThemesDirPath(Context context) {
        return context.getFilesDir() + File.separator + "videostory/.Themes/";
    }

    public static String getThemesDir(Context context) {
        return context.getFilesDir() + File.separator +
                "videostory" + File.separator +
                ".Themes";
    }
}
