/*
 * Callback that takes an extra-field header id and its data length. It fills 64-bit sizes and the
 * offset from the ZIP64 field, and passes the NTFS field's records to NtfsAttributeHandler.
 * Results are written into the MutableLong and ListState objects supplied at construction.
 * Zip64State persists across calls, so a second ZIP64 field is rejected.
 */
package unnamed;

public final class ZipExtraHandler implements Function2 {
    public final Zip64State state;
    public final long zip64MinLength;
    public final MutableLong compressedSize;
    public final SourceRef source;
    public final MutableLong uncompressedSize;
    public final MutableLong localOffset;
    public final ListState modTime;
    public final ListState accessTime;
    public final ListState createTime;

    public ZipExtraHandler(final Zip64State zip64State,
                           final long minLength,
                           final MutableLong compressedSize,
                           final SourceRef source,
                           final MutableLong unComp,
                           final MutableLong localOffset,
                           final ListState modifiedTime,
                           final ListState accessTime,
                           final ListState createTime) {
        this.state = zip64State;
        this.zip64MinLength = minLength;
        this.compressedSize = compressedSize;
        this.source = source;
        this.uncompressedSize = unComp;
        this.localOffset = localOffset;
        this.modTime = modifiedTime;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    @Override
    public final Object invoke(final Object idObj, final Object sizeObj) {
        final int headerId = ((Number) idObj).intValue();
        final long dataSize = ((Number) sizeObj).longValue();

        switch (headerId) {
            case 1: // ZIP64 extended info
                // The flag is set before the length check, so even a too-short first ZIP64 field
                // makes a later one count as repeated.
                if (this.state.repeated) {
                    // Bad input calls Assertions.report and returns null instead of Unit.
                    Assertions.report("bad zip: zip64 extra repeated");
                    return null;
                }
                this.state.repeated = true;
                if (dataSize < this.zip64MinLength) {
                    Assertions.report("bad zip: zip64 extra too short");
                    return null;
                }
                // In ZIP64, fields that are 0xFFFFFFFF are not in the base header
                // but are present here in this extra field
                this.compressedSize.value =
                        (this.compressedSize.value == 0xFFFFFFFFL) ?
                                this.source.readLong() : this.compressedSize.value;
                // Reads from source are sequential: a long is consumed only for each value equal
                // to 0xFFFFFFFF, in the order compressed, uncompressed, offset. For example, if
                // only the offset holds the marker, the first long read becomes the offset.
                this.uncompressedSize.value =
                        (this.uncompressedSize.value == 0xFFFFFFFFL) ?
                                this.source.readLong() : 0L;
                this.localOffset.value =
                        (this.localOffset.value == 0xFFFFFFFFL) ?
                                this.source.readLong() : 0L;
                break;
            case 10: // NTFS: timestamps
                // The NTFS field begins with a 4-byte reserved value, so any shorter field is
                // rejected.
                if (dataSize < 4L) {
                    Assertions.report("bad zip: NTFS extra too short");
                    return null;
                }
                this.source.skip(4L); // skip reserved int32
                // The rest of the field goes to readExtraFields; for dataSize 36 it gets 32 bytes,
                // and NtfsAttributeHandler writes the modified, access and creation times into the
                // shared ListStates.
                ZipUtils.readExtraFields(
                        this.source,
                        (int) (dataSize - 4L),
                        new NtfsAttributeHandler(
                                this.modTime, this.source,
                                this.accessTime, this.createTime));
                break;
            // Other header ids still return Unit, and this handler reads none of their data.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
