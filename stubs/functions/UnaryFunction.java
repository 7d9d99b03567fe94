/*
 * Stand-in for Kotlin's Function1 (renamed by the minifier).
 */
package functions;

public interface UnaryFunction {
    Object invoke(Object argument);
}
