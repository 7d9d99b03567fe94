/*
 * Stand-in for a Play services internal (renamed by the minifier): the availability notification state.
 */
package availability;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityState {
    public static final AtomicBoolean notificationsCanceled = new AtomicBoolean();
}
