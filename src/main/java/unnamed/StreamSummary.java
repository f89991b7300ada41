/*
 * Immutable value holding a label, a viewer count and an optional start time, built from a
 * presence mask, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class StreamSummary {
    public static final StreamSummaryCompanion Companion = new StreamSummaryCompanion();
    public final String startedAt;
    public final String label;
    public final int viewerCount;

    /**
     * seenMask bit 1 marks the label as present and is required; without it, throwMissingFields
     * reports the gap against OwnLiveSerializer's descriptor. Bit 2 keeps viewers (else 0) and bit
     * 4 keeps startedAt (else null), so a mask of 3 keeps label and viewers and drops startedAt.
     */
    public StreamSummary(int seenMask, int viewers, String label, String startedAt) {
        if (1 != (seenMask & 1)) {
            DelayUtils.throwMissingFields(seenMask, 1, OwnLiveSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
        if ((seenMask & 2) == 0) {
            this.viewerCount = 0;
        } else {
            this.viewerCount = viewers;
        }
        if ((seenMask & 4) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamSummary)) {
            return false;
        }
        StreamSummary streamSummary = (StreamSummary) obj;
        return EffectRunner.equalsNullSafe(this.label, streamSummary.label)
                && this.viewerCount == streamSummary.viewerCount
                && EffectRunner.equalsNullSafe(this.startedAt, streamSummary.startedAt);
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, adding 0 for a null startedAt.
        int mixed = HashMix.mix(this.viewerCount, this.label.hashCode() * 31, 31);
        String str = this.startedAt;
        return mixed + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return NavigationHelper.finishToString(
                NavigationHelper.startToString(this.viewerCount, "", this.label, ", viewers=", ", startedAt="),
                this.startedAt, ")");
    }
}
