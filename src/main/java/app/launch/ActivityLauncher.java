/*
 * Starts activities for a permission helper.
 */
package app.launch;

public interface ActivityLauncher {
}
