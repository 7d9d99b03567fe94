/*
 * Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher (renamed by the minifier).
 */
package coroutines;

public abstract class ClosableDispatcher extends Dispatcher {
    public abstract void close();
}
