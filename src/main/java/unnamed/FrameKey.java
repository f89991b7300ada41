/*
 * Value key for one frame, where equal keys must give equal hashes. equals compares track,
 * sequence and flags directly, position and duration through PackedLongs.areEqual, samples by
 * array content and format by reference; hashCode folds the same fields in the same order.
 */
package unnamed;

import java.util.Arrays;

public final class FrameKey {
    public final long trackId;
    public final long sequence;
    public final long positionUs;
    public final long durationUs;
    public final long flags;
    public final float[] samples;
    public final FrameFormat format;

    public FrameKey(long trackId, long sequence, long positionUs, long durationUs, long flags, float[] samples, FrameFormat format) {
        this.trackId = trackId;
        this.sequence = sequence;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.flags = flags;
        this.samples = samples;
        this.format = format;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FrameKey.class != obj.getClass()) {
            return false;
        }
        FrameKey other = (FrameKey) obj;
        // format is compared with ==, so two keys with distinct but equal FrameFormat objects are
        // not equal.
        return this.trackId == other.trackId && this.sequence == other.sequence && this.flags == other.flags && PackedLongs.areEqual(this.positionUs, other.positionUs) && PackedLongs.areEqual(this.durationUs, other.durationUs) && Arrays.equals(this.samples, other.samples) && this.format == other.format;
    }

    @Override
    public final int hashCode() {
        // Each hashStep folds one more long into the running value with 31 as its multiplier
        // argument, starting from the track id's hash times 31.
        int result = CommonUtil.hashStep(CommonUtil.hashStep(CommonUtil.hashStep(CommonUtil.hashStep(Long.hashCode(this.trackId) * 31, 31, this.sequence), 31, this.flags), 31, this.positionUs), 31, this.durationUs);
        // A null sample array adds 0, which is consistent with Arrays.equals treating two null
        // arrays as equal.
        result = (result + (this.samples != null ? Arrays.hashCode(this.samples) : 0)) * 31;
        return this.format.hashCode() + result;
    }
}
