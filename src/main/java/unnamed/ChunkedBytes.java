/*
 * Encodes octet data in constructed form: writeTo emits the outer identifier and the 0x80 length
 * octet, then either the given parts or consecutive chunks of the contents, then the closing
 * octets, and encodedSize must add up the same pieces in the same way. concat flattens a parts
 * array back into one byte array.
 */
package unnamed;

/**
 * Octet data written in constructed form: either as its parts, or split into
 * chunks of at most {@code chunkSize} bytes.
 */
public final class ChunkedBytes extends OctetData
{
    public final OctetData[] parts;
    public final short chunkSize;

    static
    {
        new ChunkedBytes(OctetData.EMPTY, null);
    }

    public ChunkedBytes(byte[] contents, OctetData[] parts)
    {
        super(contents);
        this.parts = parts;
        // Fixed for every instance and read by both writeTo and encodedSize, so 2500 bytes of
        // contents are written as chunks of 1000, 1000 and 500.
        this.chunkSize = 1000;
    }

    public static byte[] concat(OctetData[] parts)
    {
        // Zero or one part is returned without copying; the single-part case hands back that
        // part's own array.
        switch (parts.length)
        {
        case 0:
            return OctetData.EMPTY;
        case 1:
            return parts[0].contents;
        default:
            int pos = 0, totalOctets = 0;
            for (int i = 0; i < parts.length; ++i)
            {
                totalOctets += parts[i].contents.length;
            }
            final byte[] out = new byte[totalOctets];
            for (int i = 0; i < parts.length; ++i)
            {
                byte[] part = parts[i].contents;
                System.arraycopy(part, 0, out, pos, part.length);
                pos += part.length;
            }
            return out;
        }
    }

    @Override
    public final void writeTo(DerOutput out, boolean withTag)
    {
        out.writeIdentifier(36, withTag); // write tag, then indefinite length, and constructed chunks
        out.writeByte(0x80);
        OctetData[] parts = this.parts;
        if (parts == null) {
            int offset = 0;
            while (true) {
                byte[] data = contents;
                if (offset >= data.length) {
                    break;
                }
                final int length = Math.min(data.length - offset, this.chunkSize);
                int tag = OctetStringCodec.TAG;
                out.writeIdentifier(4, true);
                out.writeLength(length);
                out.writeBytes(data, offset, length);
                offset += length;
            }
        } else {
            out.writeElements(parts);
        }
        // These two zero octets are the end-of-contents marker that the 0x80 length octet calls
        // for.
        out.writeByte(0);
        out.writeByte(0);
    }

    @Override
    public final int encodedSize(boolean withTag) {
        int totalSize;
        // Outer overhead is the identifier, the 0x80 octet and the two closing zero octets, with
        // the identifier dropped when withTag is false.
        if (withTag) {
            totalSize = 4;
        } else {
            totalSize = 3;
        }
        OctetData[] parts = this.parts;
        if (parts != null) {
            for (int i = 0; i < parts.length; ++i) {
                totalSize += parts[i].encodedSize(true);
            }
            return totalSize;
        }
        byte[] data = contents;
        int length = data.length;
        short chunkSize = this.chunkSize;
        // Example: 2500 bytes give fullChunks 2 and remainder 500, so the size is the overhead
        // plus twice the encoded size of a 1000-byte chunk plus that of a 500-byte one; empty
        // contents give just the overhead.
        int fullChunks = length / chunkSize;
        int tag = OctetStringCodec.TAG;
        int size = DerOutput.encodedLength(chunkSize, true) * fullChunks + totalSize;
        int remainder = data.length - fullChunks * chunkSize;
        if (remainder > 0) {
            return DerOutput.encodedLength(remainder, true) + size;
        }
        return size;
    }
}
