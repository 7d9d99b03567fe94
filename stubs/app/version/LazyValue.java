/*
 * Stand-in for Kotlin's Lazy (renamed by the minifier).
 */
package app.version;

public interface LazyValue {
    Object getValue();
}
