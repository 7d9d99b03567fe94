/*
 * The in-app update manager that AllStatus asks for update info and, after an accepted update
 * flow, to complete the update.
 */
package update;

public interface UpdateManager {
}
