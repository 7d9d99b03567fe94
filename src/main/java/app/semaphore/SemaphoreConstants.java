/*
 * Holds the segment size and spin limit, each read once at class load through SystemProps under
 * the given property name, plus four named markers for the state of a semaphore cell.
 */
package app.semaphore;

import concurrent.SystemProps;
import symbol.NamedSymbol;

public abstract class SemaphoreConstants {

    /**
     * Fixed for the life of the process, so every SemaphoreSegment's cells array and
     * getSegmentSize agree.
     */
    public static final int segmentSize = SystemProps.getInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    public static final int maxSpinCycles = SystemProps.getInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final NamedSymbol permitState = new NamedSymbol("PERMIT", 2);
    public static final NamedSymbol takenState = new NamedSymbol("TAKEN", 2);
    public static final NamedSymbol brokenState = new NamedSymbol("BROKEN", 2);
    public static final NamedSymbol cancelledState = new NamedSymbol("CANCELLED", 2);

}
