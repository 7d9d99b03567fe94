/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the upload retry timer.
 */
package measure;

import com.google.android.gms.measurement.internal.d;

public class UploadRetry {
    public final d service;

    public UploadRetry(d service) {
        this.service = service;
    }
}
