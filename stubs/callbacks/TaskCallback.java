/*
 * Stand-in for datatransport's SynchronizationGuard.CriticalSection (renamed by the minifier).
 */
package callbacks;

public interface TaskCallback {
    Object execute();
}
