/*
 * Stand-in for kotlinx.serialization's plugin helpers (renamed by the minifier).
 */
package serialization;

import java.util.Arrays;
import java.util.List;

import descriptors.ParamDescriptor;
import serializer.Serializer;

public final class SerializerUtils {
    public static final Serializer[] EMPTY_SERIALIZERS = new Serializer[0];

    public static ParamDescriptor[] toDescriptorArray(List descriptors) {
        return descriptors == null ? new ParamDescriptor[0] : (ParamDescriptor[]) descriptors.toArray(new ParamDescriptor[0]);
    }

    /**
     * Ignores the serial name, which the library's hash also mixes in.
     */
    public static int computeHashCode(SerializerHolder holder, ParamDescriptor[] typeParams) {
        return Arrays.hashCode(holder.names) * 31 + Arrays.hashCode(typeParams);
    }
}
