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

    /** The two strings joined. */
    public static String C(String first, String second) {
        return first + second;
    }
}
