/*
 * Starts activities for a permission helper.
 */
package app.launch;

public class ActivityLauncher {
    public ActivityLauncher(int kind) {
    }
}
