/*
 * Stand-in for a consent SDK internal (renamed by the minifier): a two-value callback.
 */
package holders;

public class PairedTask {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
