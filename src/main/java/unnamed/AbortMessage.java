/*
 * Holds one chunk stream id as the whole message body: readBody reads it as a single int and
 * toBytes writes that same int back, so the two methods must keep the same encoding.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AbortMessage extends ChunkMessage {
    public int chunkStreamId;

    @Override
    public final void readBody(final InputStream inputStream) throws IOException {
        this.chunkStreamId = BufferUtils.readInt(inputStream);
    }

    @Override
    public final byte[] toBytes() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        BufferUtils.writeInt(this.chunkStreamId, byteArrayOutputStream);
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }

    @Override
    public final String toString() {
        // Wraps the id between the given prefix and suffix.
        return TextUtil.joinInt(this.chunkStreamId, "Abort(chunkStreamId=", ")");
    }

    public AbortMessage(final ChunkHeader chunkHeader) {
        super(chunkHeader);
    }
}
