/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the utilities.
 */
package measure;

public class MeasurementUtils {
    public long getGmsVersion() {
        return 0;
    }

    public boolean isPreviewPackage(String packageName, Object overrides) {
        return false;
    }

    public void checkOnWorkerThread() {
    }

    public long getEligibility() {
        return 0;
    }
}
