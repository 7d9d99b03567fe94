/*
 * Stand-in for Kotlin's CoroutineContext as the sync remnants name it (renamed by the minifier).
 */
package execution;

public interface ExecutionContext {
}
