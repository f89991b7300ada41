/*
 * Contract for decoding a desired amount from a chunk source at a position.
 */
package unnamed;

public abstract interface ClipDecoder
{
    public abstract int decodeChunk(final ChunkSource source, final long position, final int desired, final LayoutDirection layoutDirection);
}
