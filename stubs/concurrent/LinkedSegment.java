/*
 * Stand-in for kotlinx.coroutines' Segment (renamed by the minifier).
 */
package concurrent;

import execution.ExecutionContext;

public abstract class LinkedSegment {
    public final long id;
    public final LinkedSegment previous;
    public int pointers;

    public LinkedSegment(long id, LinkedSegment previous, int pointers) {
        this.id = id;
        this.previous = previous;
        this.pointers = pointers;
    }

    public abstract int getSegmentSize();

    public abstract void markCancelled(int index, ExecutionContext context);

    /**
     * Empty here, whereas kotlinx.coroutines' Segment counts cleaned slots and removes a full
     * segment.
     */
    public void onSlotCleaned() {
    }
}
