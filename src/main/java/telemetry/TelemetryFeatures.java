/*
 * Declares the single Play services Feature named CLIENT_TELEMETRY and a one-element array that
 * holds it.
 */
package telemetry;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] TELEMETRY_FEATURES = { CLIENT_TELEMETRY };
}
