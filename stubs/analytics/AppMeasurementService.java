/*
 * Stand-in for the measurement SDK's AppMeasurementSdk interface (renamed by the minifier).
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementService {
    Map getUserProperties(String origin, String name, boolean includeInternal);

    String getScreenName();

    String getScreenClass();

    String getInstanceId();

    String getAppId();

    long generateEventId();

    void beginExposure(String adUnitId);

    void endExposure(String adUnitId);

    void setConditionalProperty(Bundle bundle);

    void logEvent(String origin, String name, Bundle bundle);

    void clearConditionalProperty(String origin, String name, Bundle bundle);

    int getMaxUserProperties(String origin);

    List getConditionalProperties(String origin, String name);
}
