/*
 * Stand-in for a Play services internal (renamed by the minifier): GooglePlayServicesUtil.
 */
package availability;

public class AvailabilityUtil {
}
