/*
 * Concrete, empty subclass of tv, used by ByteArrayRequest as its result callback.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.tv;

public final class ResponseCallback extends tv {
    public ResponseCallback() {
    }
}
