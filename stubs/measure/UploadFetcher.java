/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the upload fetcher.
 */
package measure;

import com.google.android.gms.measurement.internal.d;

public class UploadFetcher {
    public UploadFetcher(d service, int kind) {
    }

    public void initialize() {
    }
}
