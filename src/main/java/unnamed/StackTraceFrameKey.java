/*
 * Value key for a composition stack-trace frame; it equals another key when both the group key and
 * the optional group offset match, and its hash and text form use the same two values.
 */
package unnamed;

public final class StackTraceFrameKey {
    public final int groupKey;
    public final Integer groupOffset;

    public StackTraceFrameKey(int i, CoroutineUtils coroutineUtils, Integer num) {
        this.groupKey = i;
        this.groupOffset = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StackTraceFrameKey)) {
            return false;
        }
        StackTraceFrameKey stackTraceFrameKey = (StackTraceFrameKey) obj;
        // The offsets are compared null-safely, so two frames that both lack an offset can still
        // be equal.
        return this.groupKey == stackTraceFrameKey.groupKey && EffectRunner.equalsNullSafe(null, null) && EffectRunner.equalsNullSafe(this.groupOffset, stackTraceFrameKey.groupOffset);
    }

    @Override
    public final int hashCode() {
        // The middle term is always 0, so group key 5 with no offset hashes to (5 × 31 + 0) × 31 =
        // 4805, and an offset of 3 adds 3.
        int hashCode = (Integer.hashCode(this.groupKey) * 31 + 0) * 31;
        Integer num = this.groupOffset;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ')';
    }
}
