/*
 * Wraps a ByteReader as sequential input with a peek-ahead buffer. Peek calls pull source bytes
 * into peekBuffer and move bufferPosition without consuming them. Read and skip calls first drain
 * buffered bytes through compactBuffer and only then go to the source. position counts consumed
 * bytes, so getPeekPosition is position plus bufferPosition, and resetPeekPosition rewinds peeking
 * to the consumed point. Every source access goes through readFromSource, which checks for thread
 * interruption first.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements Config {
    /**
     * Count of valid bytes at the front of peekBuffer; bytes at or past this index hold no current
     * data.
     */
    public int bufferLimit;
    /**
     * Peek offset inside peekBuffer. compactBuffer resets it to 0, so consuming any bytes also
     * drops the pending peek offset.
     */
    public int bufferPosition;
    public final ByteReader dataSource;
    public byte[] peekBuffer;
    /**
     * Stream offset of the first unconsumed byte, which is the byte held at peekBuffer[0].
     */
    public long position;
    /**
     * Throwaway target for skips that reach the source; its 4096-byte size caps each such read.
     */
    public final byte[] scratchBuffer;
    public final long length;

    static {
        ModuleRegistry.register("media3.extractor");
    }

    public BufferedExtractorInput(ByteReader dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
        this.peekBuffer = new byte[65536];
        this.scratchBuffer = new byte[4096];
    }

    /**
     * Compacts the buffer by removing the oldest [bytesConsumed] bytes.
     */
    public void compactBuffer(int bytesConsumed) {
        // bytesConsumed must not exceed bufferLimit. Example: limit 100 with 30 consumed moves 70
        // bytes from index 30 to index 0 and leaves limit at 70.
        this.bufferLimit -= bytesConsumed;
        this.bufferPosition = 0;

        // Shrink only if the remaining bytes are well below the current size minus 512KB.
        byte[] newBuffer = this.bufferLimit < this.peekBuffer.length - 524288
                ? new byte[this.bufferLimit + 65536]
                : this.peekBuffer;
        // Shift remaining data to start of buffer
        System.arraycopy(this.peekBuffer, bytesConsumed, newBuffer, 0, this.bufferLimit);
        this.peekBuffer = newBuffer;
    }

    /**
     * Ensures the buffer has enough capacity for the specified number of bytes.
     * Grows the buffer if necessary.
     */
    public void ensureCapacity(int requiredCapacity) {
        // Growth happens only when the peek window would run past the array end, and Arrays.copyOf
        // keeps the bytes already buffered. Example: position 0, array 65536, request 70000
        // triggers growth.
        int currentEnd = this.bufferPosition + requiredCapacity;
        if (currentEnd > this.peekBuffer.length) {
            int newLength = IndexUtils.clamp(this.peekBuffer.length * 2, this.bufferPosition + 65536 + requiredCapacity, this.bufferPosition + 524288 + requiredCapacity);
            this.peekBuffer = Arrays.copyOf(this.peekBuffer, newLength);
        }
    }

    /**
     * Reads more bytes from the data source into [target].
     *
     * @return The total number of bytes read so far (accumulated), or -1 if the end is reached.
     */
    public int readFromSource(byte[] target, int offset, int maxLength, int bytesReadSoFar, boolean allowEndOfInput) {
        try {
            // Checked before every source read, so a long fill loop stops with
            // InterruptedIOException when the thread is interrupted.
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }

            // maxLength is the total wanted, so only the remainder is requested, written after the
            // bytes already gathered. Example: offset 0, maxLength 100, 40 so far reads up to 60
            // bytes at index 40.
            int bytesRead = this.dataSource.read(target, offset + bytesReadSoFar, maxLength - bytesReadSoFar);
            if (bytesRead == -1) {
                // Running out partway through, or when end of input is not allowed, goes to
                // Errors.endOfInput(); -1 comes back only for an allowed end before any byte.
                if (bytesReadSoFar != 0 || !allowEndOfInput) {
                    Errors.endOfInput();
                    return 0;
                }
                return -1;
            }
            return bytesReadSoFar + bytesRead;
        } catch (Throwable thrown) {
            // The generic helper rethrows the original throwable unchanged, so checked I/O
            // exceptions reach the caller without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void skipFully(int totalBytes) {
        skipFully(totalBytes, false);
    }

    @Override
    public boolean advancePeekPosition(int totalBytes, boolean allowEndOfInput) {
        ensureCapacity(totalBytes);
        // Bytes already peeked beyond bufferPosition count toward the request, so only the
        // shortfall is read from the source.
        int bytesBuffered = this.bufferLimit - this.bufferPosition;

        while (bytesBuffered < totalBytes) {
            // Example: bufferPosition 10, bufferLimit 14, request 8 gives 4 buffered bytes; the
            // read fills from index 14, and if 4 more arrive the limit becomes 18 and
            // bufferPosition moves to 18.
            bytesBuffered = readFromSource(this.peekBuffer, this.bufferPosition, totalBytes, bytesBuffered, allowEndOfInput);
            if (bytesBuffered == -1) {
                return false;
            }
            // readFromSource returns accumulated bytes; update limit to match
            this.bufferLimit = this.bufferPosition + bytesBuffered;
        }

        this.bufferPosition += totalBytes;
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        peekFully(target, offset, length, false);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int totalRead;
        if (this.bufferLimit == 0) {
            totalRead = 0;
        } else {
            // Buffered bytes are handed out from index 0 and removed by compactBuffer before any
            // source read, which keeps stream order.
            totalRead = Math.min(this.bufferLimit, length);
            System.arraycopy(this.peekBuffer, 0, target, offset, totalRead);
            compactBuffer(totalRead);
        }

        while (totalRead < length && totalRead != -1) {
            totalRead = readFromSource(target, offset, length, totalRead, allowEndOfInput);
        }

        // position advances only on success; a -1 result leaves it where it was.
        if (totalRead != -1) {
            this.position += totalRead;
        }
        return totalRead != -1;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public boolean skipFully(int numBytes, boolean allowEndOfInput) {
        int skipped = Math.min(this.bufferLimit, numBytes);
        compactBuffer(skipped);

        while (skipped < numBytes && skipped != -1) {
            // The negative offset cancels the running count inside readFromSource, so every chunk
            // lands at scratchBuffer[0]. Example: numBytes 10000 reads up to 4096, then 4096 more
            // (max 8192), then the final 1808 (max 10000).
            skipped = readFromSource(this.scratchBuffer, -skipped, Math.min(numBytes, this.scratchBuffer.length + skipped), skipped, allowEndOfInput);
        }

        if (skipped != -1) {
            this.position += skipped;
        }
        return skipped != -1;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // The bytes just advanced over end at bufferPosition, so the copy starts length bytes
        // before it.
        System.arraycopy(this.peekBuffer, this.bufferPosition - length, target, offset, length);
        return true;
    }

    @Override
    public long getPeekPosition() {
        return this.position + this.bufferPosition;
    }

    @Override
    public void advancePeekPosition(int totalBytes) {
        advancePeekPosition(totalBytes, false);
    }

    @Override
    public int skip(int readLength) {
        int bytesRead = Math.min(this.bufferLimit, readLength);
        compactBuffer(bytesRead);

        // With nothing buffered, one source read of at most 4096 bytes is made with end of input
        // allowed, so the result can be smaller than readLength or -1.
        if (bytesRead == 0) {
            bytesRead = readFromSource(this.scratchBuffer, 0, Math.min(readLength, this.scratchBuffer.length), 0, true);
        }

        if (bytesRead != -1) {
            this.position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        int bytesRead;
        if (this.bufferLimit == 0) {
            bytesRead = 0;
        } else {
            bytesRead = Math.min(this.bufferLimit, length);
            System.arraycopy(this.peekBuffer, 0, target, offset, bytesRead);
            compactBuffer(bytesRead);
        }

        // Buffered bytes are served if there are any; otherwise one source read is made. The two
        // never happen in the same call.
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, length, 0, true);
        }

        if (bytesRead != -1) {
            this.position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        readFully(target, offset, length, false);
    }

    @Override
    public long getLength() {
        return this.length;
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        ensureCapacity(length);

        int bytesAvailable = this.bufferLimit - this.bufferPosition;
        int available;
        // With no unpeeked bytes left, a single source read appends at bufferPosition. Otherwise
        // only buffered bytes are returned, which may be fewer than length.
        if (bytesAvailable == 0) {
            available = readFromSource(this.peekBuffer, this.bufferPosition, length, 0, true);
            if (available == -1) {
                return -1;
            }
            // bufferLimit equals bufferPosition in this branch, so the new limit is bufferPosition
            // plus available.
            this.bufferLimit += available;
        } else {
            available = Math.min(length, bytesAvailable);
        }

        System.arraycopy(this.peekBuffer, this.bufferPosition, target, offset, available);
        this.bufferPosition += available;
        return available;
    }

    @Override
    public void resetPeekPosition() {
        // The buffered bytes are kept, so the next peek replays them starting from the consumed
        // point.
        this.bufferPosition = 0;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
