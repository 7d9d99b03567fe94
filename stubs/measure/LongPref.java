/*
 * Stand-in for a measurement SDK internal (renamed by the minifier): a stored long.
 */
package measure;

public class LongPref {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
