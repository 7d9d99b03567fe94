/*
 * Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (renamed by the minifier).
 */
package versions;

import android.content.Context;

public interface VersionSource {
    int readVersion(Context context, String module);

    int queryVersion(Context context, String module, boolean flag);
}
