/*
 * Holds one shared instance of an empty n61 subclass, reached through INSTANCE.
 */
package app.json.util;

import com.google.android.gms.internal.ads.n61;

public final class DefaultJsonNull extends n61 {
    public static final DefaultJsonNull INSTANCE = new DefaultJsonNull();
}
