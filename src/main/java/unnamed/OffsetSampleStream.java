/*
 * Wraps a sample source that runs on an inner timeline. Sample times read out are mapped to the
 * outer timeline using the timing and offset, and skip positions coming in are mapped to the inner
 * one. All other calls are forwarded unchanged.
 */
package unnamed;

public final class OffsetSampleStream implements SampleSource {
    public final SampleSource delegate;
    public final long offsetUs;
    public final TimingInfo timing;

    public OffsetSampleStream(SampleSource delegate, TimingInfo timing, long offsetUs) {
        this.delegate = delegate;
        this.timing = timing;
        this.offsetUs = offsetUs;
    }

    @Override
    public final int getFormatCount() {
        return this.delegate.getFormatCount();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }

    @Override
    public final int readData(FormatSlot formatSlot, SampleBuffer buffer, int formatRequired) {
        int data = this.delegate.readData(formatSlot, buffer, formatRequired);
        // Only a -4 result whose buffer lacks flag 4 is shifted; other results and flagged buffers
        // pass through untouched.
        if (data != -4 || buffer.hasFlag(4)) {
            return data;
        }
        buffer.timeUs = TimeOffsets.toOuterTime(buffer.timeUs, this.timing, this.offsetUs);
        return data;
    }

    @Override
    public final int skipData(long positionUs) {
        // The outer position is converted to the delegate's timeline before skipping.
        return this.delegate.skipData(TimeOffsets.toInnerTime(positionUs, this.timing, this.offsetUs));
    }
}
