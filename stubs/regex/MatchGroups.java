/*
 * Stand-in for Kotlin's MatchGroupCollection (renamed by the minifier).
 */
package regex;

public interface MatchGroups {
    Object get(int index);
}
