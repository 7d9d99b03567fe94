/*
 * Holds one r1_2 handle, fixed at construction and never replaced.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.r1_2;

public final class ValueHolder {
    public final r1_2 handle;

    public ValueHolder(r1_2 handle) {
        this.handle = handle;
    }
}
