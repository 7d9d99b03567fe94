/*
 * Computes one of three lazily produced values for a SerializerHolder, chosen by caseId: the
 * generated serializer's child serializers, descriptors of its type-parameter serializers, or a
 * hash code. The hash case reads holder.typeParameterDescriptors as a LazyValue and casts its
 * value to a ParamDescriptor array, so that value must hold one.
 */
package serialization;

import app.version.LazyValue;
import descriptors.ParamDescriptor;
import functions.Producer;
import serializer.Serializer;

import java.util.ArrayList;

public final class LazySerializers implements Producer {
    public final int caseId;

    public final SerializerHolder owner;

    public LazySerializers(SerializerHolder owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        SerializerHolder holder = owner;
        // Only 0 and 1 have their own branches; any other caseId, negatives included, takes the
        // hash-code branch.
        switch (caseId) {
            case 0:
                Serializer[] typeSerial = holder.generatedSerializer.childSerializers();
                if (typeSerial != null) {
                    return typeSerial;
                }
                // A null child array becomes the shared empty array, so this case never returns
                // null.
                return SerializerUtils.EMPTY_SERIALIZERS;
            case 1:
                Serializer[] paramSerializers = holder.generatedSerializer.typeParametersSerializers();
                ArrayList descriptors;
                if (paramSerializers != null) {
                    // The list is presized to the parameter count and keeps the parameter order,
                    // one descriptor per serializer.
                    descriptors = new ArrayList(paramSerializers.length);

                    for (Serializer paramSerializer : paramSerializers) {
                        ParamDescriptor descriptor = paramSerializer.getDescriptor();
                        descriptors.add(descriptor);
                    }
                } else {
                    // A null parameter array is passed on as a null list, and toDescriptorArray
                    // decides the result for it.
                    descriptors = null;
                }

                return SerializerUtils.toDescriptorArray(descriptors);
            default:
                return SerializerUtils.computeHashCode(holder, (ParamDescriptor[]) ((LazyValue) holder.typeParameterDescriptors).getValue());
        }
    }
}
