/*
 * Stand-in for a consent SDK factory interface (renamed by the minifier).
 */
package consent;

public interface InstanceFactory {
    Object zza();
}
