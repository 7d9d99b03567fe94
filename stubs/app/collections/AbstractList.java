/*
 * Stand-in for Kotlin's AbstractList (renamed by the minifier): a read-only list from get and
 * getSize.
 */
package app.collections;

public abstract class AbstractList extends java.util.AbstractList<Object> {
    public AbstractList(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
