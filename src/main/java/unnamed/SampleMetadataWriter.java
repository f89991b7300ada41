/*
 * Tracks offsets, a time and flags for one pending sample, and on flush passes the time, a 1 or 0
 * flag, the byte count and the caller's offset to the lp7 output's a method.
 */
package unnamed;

public final class SampleMetadataWriter {

    public final lp7 output;
    public long startOffset;
    public long sampleOffset;
    public long writtenOffset;
    public long timeUs;
    public int flags;
    public boolean hasPendingSample;
    public boolean sampleFlag;
    public boolean encrypted;
    public boolean discardPadding;
    public boolean dependsOnOthers;
    public boolean keyFrame;
    public boolean decodeOnly;

    public SampleMetadataWriter(lp7 output) {
        this.output = output;
    }

    public final void flush(int offset) {
        long time = this.timeUs;
        // -9223372036854775807L marks an unset time; nothing is written then or when no bytes were added.
        if (time != -9223372036854775807L && this.writtenOffset != this.startOffset) {
            int flagValue = sampleFlag ? 1 : 0;
            // The size is writtenOffset minus startOffset. For example, 1500 - 1000 gives 500. It
            // is narrowed to int, and the last argument is always null.
            output.a(time, flagValue, (int) (writtenOffset - startOffset), offset, null);
        }
    }
}
