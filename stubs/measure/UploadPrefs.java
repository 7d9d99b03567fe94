/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the upload preferences.
 */
package measure;

import com.google.android.gms.measurement.internal.d;

public class UploadPrefs {
    public LongPref initTime = new LongPref();

    public UploadPrefs(d service) {
    }

    public void initialize() {
    }
}
