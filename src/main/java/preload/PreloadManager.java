/*
 * Preloads the reels next to the one on screen: StoryVideoAdapter registers one PreloadTask per
 * bound row, keyed by its video URL, and submits it to this single background thread.
 */
package preload;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PreloadManager {
    private static PreloadManager instance;

    public final LinkedHashMap<String, PreloadTask> tasks = new LinkedHashMap<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean enabled = true;

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }
}
