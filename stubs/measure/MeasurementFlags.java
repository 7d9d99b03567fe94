/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the flags the upload code reads.
 */
package measure;

public final class MeasurementFlags {
    public static final Flag SGTM_BATCH_UPLOAD = new Flag(Boolean.FALSE);
    public static final Flag SGTM_UPLOAD_LATENCY = new Flag(0L);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag(0L);
    public static final Flag BATCH_UPLOAD_DELAY = new Flag(0L);
}
