/*
 * Holds a fixed position together with an array of names, both set once in the constructor.
 */
package audio.ui;

public final class StringArrayHolder {
    public final int position;
    public final String[] names;

    public StringArrayHolder(int i, String[] names) {
        this.position = i;
        this.names = names;
    }
}
