/*
 * Stand-in for the minifier's name of kotlinx.coroutines' semaphore release lambda.
 */
package kotlinx.coroutines.sync;

public final class b {
    public void b() {
    }
}
