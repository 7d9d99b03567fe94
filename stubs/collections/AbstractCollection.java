/*
 * Stand-in for Kotlin's AbstractCollection (renamed by the minifier).
 */
package collections;

public abstract class AbstractCollection {
}
