/*
 * Passes every AppMeasurementService call unchanged to the delegate supplied at construction and
 * returns whatever the delegate returns. The delegate is its only state, so threading, validation
 * and null handling all depend entirely on the delegate.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.AppMeasurementService;

public final class ForwardingAppMeasurement extends AppMeasurementBase {
    /**
     * The constructor does no null check, so a null delegate only fails, with a
     * NullPointerException, on the first forwarded call.
     */
    public final AppMeasurementService delegate;

    public ForwardingAppMeasurement(AppMeasurementService appMeasurementService) {
        this.delegate = appMeasurementService;
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        // The delegate's map is returned as is; the forwarder makes no copy of it.
        return this.delegate.getUserProperties(origin, name, includeInternal);
    }

    @Override
    public final String getScreenName() {
        return this.delegate.getScreenName();
    }

    @Override
    public final String getScreenClass() {
        return this.delegate.getScreenClass();
    }

    @Override
    public final String getInstanceId() {
        return this.delegate.getInstanceId();
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final void beginExposure(String adUnitId) {
        // Begin and end exposure are forwarded as separate calls, and nothing here pairs them;
        // matching each begin with an end is left to the caller.
        this.delegate.beginExposure(adUnitId);
    }

    @Override
    public final void endExposure(String adUnitId) {
        this.delegate.endExposure(adUnitId);
    }

    @Override
    public final void setConditionalProperty(Bundle bundle) {
        this.delegate.setConditionalProperty(bundle);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        this.delegate.logEvent(origin, name, bundle);
    }

    @Override
    public final void clearConditionalProperty(String origin, String name, Bundle bundle) {
        this.delegate.clearConditionalProperty(origin, name, bundle);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.delegate.getMaxUserProperties(origin);
    }

    @Override
    public final List getConditionalProperties(String origin, String name) {
        // Like the other query methods, this returns the delegate's list without wrapping or
        // filtering it.
        return this.delegate.getConditionalProperties(origin, name);
    }
}
