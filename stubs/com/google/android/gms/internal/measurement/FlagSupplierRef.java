/*
 * Stand-in for the measurement SDK's memoized flag-holder supplier.
 */
package com.google.android.gms.internal.measurement;

public final class FlagSupplierRef {
    private final Object value;

    public FlagSupplierRef(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
