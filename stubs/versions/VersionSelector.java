/*
 * Stand-in for Play services' DynamiteModule.VersionPolicy (renamed by the minifier).
 */
package versions;

import android.content.Context;

public interface VersionSelector {
    com.google.android.gms.internal.ads.e select(Context context, String module, VersionSource source);
}
