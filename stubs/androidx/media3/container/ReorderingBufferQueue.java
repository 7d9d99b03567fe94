/*
 * Stand-in for media3's ReorderingBufferQueue (newer than the media3 on Maven Central): only the
 * consumer interface the remnants implement.
 */
package androidx.media3.container;

import androidx.media3.common.util.ParsableByteArray;

public final class ReorderingBufferQueue {
    public interface OutputConsumer {
        void consume(long presentationTimeUs, ParsableByteArray buffer);
    }
}
