/*
 * Holds a fixed position together with an array of names, both set once in the constructor.
 */
package audio.ui;

public final class StringArrayHolder {
    public final int position;
    public final String[] names;

    public StringArrayHolder(int position, String[] names) {
        this.position = position;
        this.names = names;
    }
}
