/*
 * Stand-in for a Play services internal (renamed by the minifier): the availability notification task.
 */
package apiclient;

import android.content.Context;

import availability.AvailabilityUtil;

public class AvailabilityTask {
    public AvailabilityUtil util;
    public Context context;
}
