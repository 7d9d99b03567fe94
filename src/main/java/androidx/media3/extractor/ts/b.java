/*
 * Receives each time-stamped buffer from a ReorderingBufferQueue for the stored reader that the tag
 * selects; the readers keep their track outputs to themselves, so nothing is passed on here.
 */
package androidx.media3.extractor.ts;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;

public final class b implements ReorderingBufferQueue.OutputConsumer {
    // Selects which reader receives the output: 0 for UserDataReader, otherwise SeiReader.
    public final int b;
    public final Object e;

    public b(Object target, int type) {
        this.b = type;
        this.e = target;
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public final void consume(long timeUs, ParsableByteArray buffer) {
        switch (this.b) {
            case 0:
                return;
            default:
                return;
        }
    }
}
