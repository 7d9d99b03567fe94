/*
 * Stand-in for a measurement SDK flag supplier interface (renamed by the minifier).
 */
package flags;

public interface FlagSupplier {
    Object zza();
}
