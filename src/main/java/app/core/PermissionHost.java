/*
 * A host that keeps its own permission state.
 */
package app.core;

public abstract class PermissionHost {
    public PermissionState manager;

    public static void checkInitialized(PermissionState state) {
        if (state == null) {
            throw new IllegalStateException("permission state is not initialized");
        }
    }
}
