/*
 * Extends Serializer with two accessors, one for child serializers and one for type-parameter
 * serializers, each returning an array.
 */
package serialization;

import serializer.Serializer;

public interface GenericSerializer extends Serializer {
    Serializer[] childSerializers();

    Serializer[] typeParametersSerializers();
}
