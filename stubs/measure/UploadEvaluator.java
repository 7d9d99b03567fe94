/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): an upload component.
 */
package measure;

import com.google.android.gms.measurement.internal.d;

public class UploadEvaluator {
    public UploadEvaluator(d service) {
    }

    public void initialize() {
    }
}
