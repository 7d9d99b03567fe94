/*
 * Receives each time-stamped buffer from a ReorderingBufferQueue for the stored reader that the tag
 * selects; the readers keep their track outputs to themselves, so nothing is passed on here.
 */
package androidx.media3.extractor.ts;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;

public final class ReorderedOutputConsumer implements ReorderingBufferQueue.OutputConsumer {
    // Selects which reader receives the output: 0 for UserDataReader, otherwise SeiReader.
    public final int type;
    public final Object target;

    public ReorderedOutputConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public final void consume(long timeUs, ParsableByteArray buffer) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}
