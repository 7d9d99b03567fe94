/*
 * Stand-in for Kotlin's CoroutineContext (renamed by the minifier).
 */
package coroutinecontext;

public interface DispatchContext {
}
