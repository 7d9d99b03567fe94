/*
 * Forwards each time-stamped buffer from a ReorderingBufferQueue to the stored reader, casting the
 * untyped target to the reader type that the tag selects.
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
        // Any tag other than 0, such as 1 or 5, takes the default branch, so a target of the wrong
        // type for its tag throws ClassCastException here.
        switch (this.b) {
            case 0:
                UserDataReader.a((UserDataReader) this.e, timeUs, buffer);
                return;
            default:
                SeiReader.a((SeiReader) this.e, timeUs, buffer);
                return;
        }
    }
}
