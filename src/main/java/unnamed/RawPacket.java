/*
 * Holds one packet's flags, timestamp, length and payload; only the low 8 bits of flags are kept.
 */
package unnamed;

public final class RawPacket
{
    public final byte flags;
    public final int timestamp;
    public final int length;
    public final byte[] payload;

    public RawPacket(int flags, int timestamp, int length, byte[] payload)
    {
        this.flags = (byte)flags;
        this.timestamp = timestamp;
        this.length = length;
        this.payload = payload;
    }
}
