/*
 * Stand-in for a datatransport marker interface (renamed by the minifier).
 */
package events;

public interface EventFactory {
}
