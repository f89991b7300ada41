/*
 * Declares three boolean tests over long offsets, lengths and range bounds.
 */
package unnamed;

public interface RangeMatcher {
   boolean contains(long resolvedEnd, long byteCount);

   boolean isWithin(long resolvedStart, long byteCount, boolean totalSize);

   boolean matchesRange(long entryOffset, long entryLength, long rangeStart, boolean hasStart, boolean hasEnd);
}
