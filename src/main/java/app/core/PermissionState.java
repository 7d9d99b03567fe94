/*
 * The permission state a host keeps; refresh reads it again.
 */
package app.core;

public interface PermissionState {
    void refresh();
}
