/*
 * Stand-in for the four-argument cursor factory function of androidx.sqlite (renamed by the
 * minifier).
 */
package cursors;

public interface CursorCallback {
    Object invoke(Object database, Object driver, Object editTable, Object query);
}
