/*
 * A wrapper around an Integer that is fixed at construction and may be null.
 */
package data.holder;

//holds integer value
public final class IntegerHolder {
    public final Integer value;

    public IntegerHolder(Integer value) {
        this.value = value;
    }
}
