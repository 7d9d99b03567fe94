/*
 * Stand-in for kotlinx.coroutines' LimitedDispatcher parallelism check (renamed by the minifier).
 */
package coroutinesupport;

public final class ParallelismChecks {
    public static void check(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
