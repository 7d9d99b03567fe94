/*
 * Stand-in for a library marker interface that the minifier renamed into this package.
 */
package future.utils;

public interface ErrorReporter {
}
