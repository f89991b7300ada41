/*
 * Immutable record of a byte array with an offset, a length and short flags, stored exactly as
 * passed.
 */
package unnamed;

public final class FrameData {
    public final byte[] data;
    public final int offset;
    public final int length;
    public final short flags;

    public FrameData(int offset, int length, short flags, byte[] data) {
        this.data = data;
        this.offset = offset;
        this.length = length;
        this.flags = flags;
    }
}
