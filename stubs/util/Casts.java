/*
 * Stand-in for the protobuf loader's cast check (renamed by the minifier).
 */
package util;

public final class Casts {
    public static Object check(Object value) {
        return value;
    }
}
