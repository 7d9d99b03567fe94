/*
 * Stand-in for the measurement SDK's flag value: its default, as no flag service runs here.
 */
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    private final Object defaultValue;

    public FlagValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object b() {
        return defaultValue;
    }
}
