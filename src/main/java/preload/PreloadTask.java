/*
 * Reads the start of one reel's video so that it is at hand when the page is shown; stops early
 * once the row is detached (cancelled).
 */
package preload;

import java.io.InputStream;
import java.net.URL;

public final class PreloadTask implements Runnable {
    private static final int PRELOAD_BYTES = 512 * 1024;

    public String url;
    public int position;
    public volatile boolean running;
    public volatile boolean cancelled;

    @Override
    public void run() {
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[8192];
            int total = 0;
            int len;
            while (!cancelled && total < PRELOAD_BYTES && (len = in.read(buf)) != -1) {
                total += len;
            }
        } catch (Exception ignored) {
            // A reel that cannot be preloaded is streamed when it is played.
        } finally {
            running = false;
        }
    }
}
