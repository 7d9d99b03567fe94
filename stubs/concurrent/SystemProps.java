/*
 * Stand-in for kotlinx.coroutines' SystemProps (renamed by the minifier): an int system property
 * with a default.
 */
package concurrent;

public final class SystemProps {
    public static int getInt(int defaultValue, int flags, String name) {
        return Integer.getInteger(name, defaultValue);
    }
}
