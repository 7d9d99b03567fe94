/*
 * Stand-in for Play services' PlatformVersion (renamed by the minifier).
 */
package app.platform;

import android.os.Build;

public final class VersionChecks {
    public static boolean atLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
