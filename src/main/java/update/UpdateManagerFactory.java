/*
 * Keeps the one update component of the process; AllStatus creates it under this class's lock.
 */
package update;

public abstract class UpdateManagerFactory {
    public static UpdateCore instance;
}
