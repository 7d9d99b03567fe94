/*
 * Stand-in for kotlinx.serialization's SerialDescriptor (renamed by the minifier).
 */
package descriptors;

public interface ParamDescriptor {
    String getName();
}
