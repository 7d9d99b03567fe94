/*
 * The manager behind a permission host.
 */
package app.core;

public interface PermissionManager {
}
