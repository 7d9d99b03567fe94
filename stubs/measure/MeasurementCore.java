/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): the scion with its parts.
 */
package measure;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public class MeasurementCore {
    public Context context;
    public WorkerScheduler worker;
    public MeasurementLog logger;
    public MeasurementPrefs preferences;
    public MeasurementConfig config;
    public com.google.android.gms.measurement.internal.b triggerRegistry;
    public MeasurementUtils utils;
    public BatchScheduler batchScheduler;
    public Clock clock;

    public static class BatchScheduler {
        public void schedule(long delayMillis) {
        }
    }

    public static void ensureInitialized(Object part) {
        ensurePresent(part);
    }

    public static void ensureNotNull(Object part) {
        ensurePresent(part);
    }

    public static void ensureComponentInitialized(Object part) {
        ensurePresent(part);
    }

    public static void ensurePresent(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public ServiceClient getServiceClient() {
        return null;
    }
}
