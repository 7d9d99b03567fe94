/*
 * Where the finished videos are saved: the public DCIM videostory folder that the exports write to
 * and that AppSettings shows as the save path.
 */
package paths;

import app.threading.StoragePaths;

public abstract class MediaPaths {

    public static String getVideoDir() {
        return StoragePaths.videoStoryDirectory;
    }
}
