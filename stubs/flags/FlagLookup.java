/*
 * Stand-in for a measurement SDK flag lookup interface (renamed by the minifier).
 */
package flags;

public interface FlagLookup {
    String lookup(String namespace, String name);
}
