/*
 * Stand-in for Play services' DynamiteModule version lookups (renamed by the minifier): no module is installed here.
 */
package versions;

import android.content.Context;

public final class VersionUtils {
    public static int readVersion(Context context, String module) {
        return 0;
    }

    public static int queryVersion(Context context, String module, boolean flag) {
        return 0;
    }
}
