/*
 * Forward cursor over a list of segments shifted by a base offset. It starts before the first
 * segment, and next advances it and reports whether a segment is now current. getStart and getEnd
 * give that segment's absolute bounds.
 */
package unnamed;

import java.util.List;

public final class SegmentCursor implements SegmentIterator {
    public long index;
    public final List items;
    public final long baseOffset;
    public final long lastIndex;

    public SegmentCursor(long offset, List list) {
        // An empty list gives a lastIndex of -1, so the first call to next already returns false.
        this.lastIndex = list.size() - 1;
        // Because the index starts at -1, next must be called once before either getter. Calling a
        // getter earlier, or after next has returned false, hits the illegal-state assertion.
        this.index = -1L;
        this.baseOffset = offset;
        this.items = list;
    }

    @Override // unnamed.SegmentIterator
    public final long getStart() {
        long offset;
        long j = this.index;
        if (j < 0 || j > this.lastIndex) {
            Assertions.illegalState();
            return 0L;
        }
        offset = ((Segment) this.items.get((int) j)).offset;
        return this.baseOffset + offset;
    }

    @Override // unnamed.SegmentIterator
    public final long getEnd() {
        long offset;
        long duration;
        long j = this.index;
        if (j < 0 || j > this.lastIndex) {
            Assertions.illegalState();
            return 0L;
        }
        Segment segment = (Segment) this.items.get((int) j);
        long j2 = this.baseOffset;
        offset = segment.offset;
        duration = segment.duration;
        // For example, base 1000, offset 200 and duration 50 give a start of 1200 and an end of
        // 1250.
        return j2 + offset + duration;
    }

    @Override // unnamed.SegmentIterator
    public final boolean next() {
        this.index++;
        return !(this.index > this.lastIndex);
    }
}
