/*
 * Collects the data of several BaseBuffers into one buffer, counting the merges and recording the
 * timestamps of the first and last merged buffer. mergeFrom appends another buffer's remaining
 * bytes when the count and size limits allow it. reset clears the merge count so the next
 * mergeFrom starts a new batch.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BatchedInputBuffer extends BaseBuffer {
    public long lastTimestampUs;
    public int mergedCount;
    public byte maxMergeCount;

    public BatchedInputBuffer( int capacity )
    {
        super( capacity );
    }

    public final boolean isMerged() {
        return this.mergedCount > 0;
    }

    public final boolean mergeFrom( BaseBuffer other ) {
        Require.require(!other.hasFlag(1073741824));
        Require.require(!other.hasFlag(268435456));
        Require.require(!other.hasFlag(4));

        // The count and 3,072,000 limits apply only once something is merged, so a first buffer
        // that passes the require checks is always accepted, however large. With maxMergeCount 3
        // and three merges done, the merge is refused.
        if (this.isMerged()) {
            if (this.mergedCount >= this.maxMergeCount) {
                return false;
            }

            // Refuse to merge once the combined data would exceed the size limit.
            Buffer otherBuffer = other.buffer;
            if (otherBuffer != null) {
                Buffer ownBuffer = this.buffer;
                if (ownBuffer != null) {
                    int position = ownBuffer.position();
                    if (position + otherBuffer.remaining() > 3072000) {
                        return false;
                    }
                }
            }
        }

        // The post-increment means only the first merge, when the count was 0, copies the start
        // timestamp and flag 1.
        if (this.mergedCount++ == 0) {
            this.timestampUs = other.timestampUs;
            if (other.hasFlag(1)) {
                this.flags = 1;
            }
        }

        ByteBuffer data = other.buffer;
        if (data != null) {
            this.ensureCapacity(data.remaining());
            // put consumes the other buffer's data, advancing its position to its limit.
            this.buffer.put(data);
        }

        this.lastTimestampUs = other.timestampUs;
        return true;
    }

    @Override
    public final void reset() {
        super.reset();
        // The merge count is cleared after the base reset, so isMerged is false again and the next
        // merge takes the first-buffer path.
        this.mergedCount = 0;
    }
}
