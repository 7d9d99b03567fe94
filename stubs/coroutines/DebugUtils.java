/*
 * Stand-in for kotlinx.coroutines' DebugStrings (renamed by the minifier).
 */
package coroutines;

public final class DebugUtils {
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
