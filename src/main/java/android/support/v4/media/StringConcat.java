/*
 * String joining helpers.
 */
package android.support.v4.media;

public final class StringConcat {

    /**
     * The builder keeps both appended strings, and the result is its whole contents, not only the
     * two new parts.
     */
    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /**
     * The prefix leads despite the argument order: withNumber(7, "id") gives "id7".
     */
    public static String withNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The builder is returned ending in the separator, so callers can keep appending.
     */
    public static StringBuilder builderWithNumber(int value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }
}
