/*
 * Reads an InputStream to its end by filling a queue of growing chunks, then joins them in
 * concatChunks. A u11 instance is built once when the class loads.
 */
package io.bytes;

import com.google.android.gms.internal.ads.u11;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;

public abstract class ByteArrayUtils {
    private static final int BUFFER_SIZE = 8192;

    static {
        new u11(1);
    }

    /**
     * Concatenates the given chunks into one array of {@code totalLength} bytes.
     */
    public static byte[] concatChunks(ArrayDeque<byte[]> chunks, int totalLength) {
        // An empty queue gives an empty array whatever totalLength is.
        if (chunks.isEmpty()) {
            return new byte[0];
        }

        byte[] result = chunks.remove();
        // A single chunk of exactly the right size is returned without copying.
        if (result.length == totalLength) {
            return result;
        }

        int remaining = totalLength - result.length;
        // The first chunk is copied into a totalLength array, and later chunks fill in after it.
        // The last chunk may be used only in part; for example, chunks of 128 and 512 with total
        // 300 take all 128 bytes, then 172. The queue must hold at least totalLength bytes, or
        // remove throws NoSuchElementException.
        result = Arrays.copyOf(result, totalLength);
        while (remaining > 0) {
            byte[] chunk = chunks.remove();
            int length = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, length);
            remaining -= length;
        }
        return result;
    }

    /**
     * Reads all remaining bytes of the given input stream into a byte array.
     */
    public static byte[] toByteArray(InputStream stream) throws IOException {
        Objects.requireNonNull(stream);
        ArrayDeque<byte[]> chunks = new ArrayDeque<>(20);
        // Integer.highestOneBit(0) is 0, so this is always 128 and the first chunk holds 128
        // bytes.
        int initialSize = Math.max(128, Integer.highestOneBit(0) * 2);
        // 8192 这里设置缓冲区大小
        int bufferSize = Math.min(BUFFER_SIZE, initialSize);
        // 此处防止内存溢出
        int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;
        int totalRead = 0;
        while (totalRead < MAX_ARRAY_SIZE) {
            int chunkSize = Math.min(bufferSize, MAX_ARRAY_SIZE - totalRead);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            for (int offset = 0; offset < chunkSize;) {
                int read = stream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    // totalRead counts only bytes actually read, so the unfilled tail of the last
                    // chunk is dropped.
                    return concatChunks(chunks, totalRead);
                }

                offset += read;
                totalRead += read;
            }
            long size = bufferSize;
            // The size is quadrupled while below 4096 and doubled after that, computed as a long
            // before Ints.saturatedCast. For example, 128 gives 512 as input to Ints.saturatedCast.
            bufferSize = com.google.common.primitives.Ints.saturatedCast(bufferSize < 4096 ? size * 4L : size * 2L);
        }
        // At the size limit, one extra read decides the outcome: end of stream returns the exact
        // data, and any further byte raises OutOfMemoryError.
        int next = stream.read();
        if (next == -1) {
            return concatChunks(chunks, MAX_ARRAY_SIZE);
        }

        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }

}
