/*
 * Stand-in for kotlinx.serialization's KSerializer (renamed by the minifier).
 */
package serializer;

import descriptors.ParamDescriptor;

public interface Serializer {
    ParamDescriptor getDescriptor();
}
