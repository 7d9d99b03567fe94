package android.support.v4.media;

/**
 * The app's string helpers.
 */
public final class a_2 {

    /** The two strings joined. */
    public static String C(String first, String second) {
        return first + second;
    }
}
