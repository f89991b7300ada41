/*
 * Reads a window of a byte array, length bytes starting at offset, with indexes taken relative to
 * that window.
 */
package unnamed;

public final class ByteStringSlice extends ByteString
{
    public final int offset;
    public final int length;

    public ByteStringSlice(byte[] source, int start, int size)
    {
        super(source);
        // Validates the window before any field is set, passing start, the exclusive end start +
        // size, and the array length.
        ByteString.checkRange(start, start + size, source.length);
        offset = start;
        length = size;
    }

    @Override
    public final byte byteAt(int index)
    {
        int size = length;

        // Negative when the index is below zero or not below the length
        if ((size - (index + 1) | index) < 0)
        {
            // Negative indexes and indexes at or past length get different messages; for length 4
            // and index 4 the second message is used.
            if (index < 0)
            {
                throw new ArrayIndexOutOfBoundsException(Strings.prefixed(index, "Index < 0: "));
            }

            throw new ArrayIndexOutOfBoundsException(TextConcat.joinNumbers(index, size, "Index > length: ", ", "));
        }

        return bytes[offset + index];
    }

    @Override
    public final void copyTo(int count, byte[] target)
    {
        // Copies count bytes, starting at the slice's first byte, into target from index 0.
        System.arraycopy(bytes, offset, target, 0, count);
    }

    @Override
    public final int getOffset()
    {
        return offset;
    }

    @Override
    public final int getLength()
    {
        return length;
    }

    @Override
    public final byte unsafeByteAt(int index)
    {
        // Does no range check of its own, unlike byteAt, so index must already lie between 0 and
        // length - 1.
        return bytes[offset + index];
    }
}
