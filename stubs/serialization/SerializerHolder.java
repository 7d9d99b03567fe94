/*
 * Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (renamed by the minifier).
 */
package serialization;

import descriptors.ParamDescriptor;

public abstract class SerializerHolder {
    public String[] names;
    public GenericSerializer generatedSerializer;
    public Object typeParameterDescriptors;

    public abstract ParamDescriptor getElement(int index);
}
