/*
 * Stand-in for kotlinx.coroutines' Waiter (renamed by the minifier).
 */
package coroutine;

import concurrent.LinkedSegment;

public interface Waiter {
    void invokeOnCancellation(LinkedSegment segment, int index);
}
