/*
 * Stand-in for the minifier's outline of Kotlin's createFailure.
 */
package kotlin;

public final class b {
    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
