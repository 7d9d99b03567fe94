/*
 * Stand-in for Kotlin's Function3 (renamed by the minifier).
 */
package functions;

public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
