/*
 * Immutable pair of a chunk type and its stream id, printed together by toString; the class also
 * carries one shared Bootstrap instance.
 */
package unnamed;

/**
 * Basic header of a chunk: its type and stream id.
 */
public final class ChunkHeader {

    public static final Bootstrap DEFAULT_HEADER_CODEC = new Bootstrap((byte) 16);

    public final ChunkType chunkType;

    public final int chunkStreamId;

    public ChunkHeader(final ChunkType chunkType, final int chunkStreamId) {
        this.chunkType = chunkType;
        this.chunkStreamId = chunkStreamId;
    }

    @Override
    public final String toString() {
        return "BasicHeader chunkType: " + chunkType + ", chunkStreamId: " + chunkStreamId;
    }
}
