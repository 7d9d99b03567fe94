/*
 * Stand-in for Kotlin's Function0 (renamed by the minifier).
 */
package functions;

public interface Producer {
    Object invoke();
}
