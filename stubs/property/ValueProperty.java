/*
 * Stand-in for Android-SpinKit's FloatProperty/IntProperty pair (merged and renamed by the
 * minifier): a named property an animator sets and reads.
 */
package property;

public abstract class ValueProperty {
    public final String name;
    public final int valueType;

    public ValueProperty(String name, int valueType) {
        this.name = name;
        this.valueType = valueType;
    }

    public void setValue(Object target, float value) {
    }

    public void setValue(int value, Object target) {
    }

    public abstract Object get(Object target);
}
