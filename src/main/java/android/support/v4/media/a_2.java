/*
 * String joining helpers.
 */
package android.support.v4.media;

public final class a_2 {

    public static String p(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String d(int value, String prefix) {
        return prefix + value;
    }

    public static String C(String first, String second) {
        return first + second;
    }

    public static StringBuilder q(int value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }
}
