/*
 * A linked segment of segmentSize atomic cells, identified by an id passed to the parent.
 * Cancelling a slot writes the CANCELLED marker into its cell and then calls onSlotCleaned;
 * toString shows the id and the hash code.
 */
package app.semaphore;

import concurrent.LinkedSegment;
import execution.ExecutionContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends LinkedSegment {
   /**
    * The length is always segmentSize, so valid indices run from 0 to segmentSize minus 1, and an
    * index out of that range throws IndexOutOfBoundsException.
    */
   public final AtomicReferenceArray cells;

   public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
      super(id, previous, pointers);
      this.cells = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
   }

    @Override
    public final int getSegmentSize() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void markCancelled(int index, ExecutionContext context) {
        // The marker is stored before onSlotCleaned runs.
        this.cells.set(index, SemaphoreConstants.cancelledState);
        this.onSlotCleaned();
    }

   @Override
   public final String toString() {
      StringBuilder buf = new StringBuilder();
      buf.append("SemaphoreSegment[id=");
      buf.append(this.id);
      buf.append(", hashCode=");
      buf.append(this.hashCode());
      buf.append(']');
      return buf.toString();
   }
}
