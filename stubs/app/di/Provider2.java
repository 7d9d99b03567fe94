/*
 * Stand-in for the dependency-injection Provider interface (renamed by the minifier).
 */
package app.di;

public interface Provider2 {
    Object get();
}
