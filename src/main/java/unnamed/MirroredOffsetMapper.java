/*
 * Shifts an offset by a container size that is read fresh on each call, then hands the result to
 * another mapper.
 */
package unnamed;

public final class MirroredOffsetMapper implements OffsetMapper {
    public final Thunk sizeProvider;
    public final LayoutDirection layoutDirection;
    public final boolean reverseOffset;
    public final OffsetMapper delegate;

    public MirroredOffsetMapper(Thunk sizeProvider, LayoutDirection layoutDirection, boolean reverseOffset, OffsetMapper offsetMapper) {
        this.sizeProvider = sizeProvider;
        this.layoutDirection = layoutDirection;
        this.reverseOffset = reverseOffset;
        this.delegate = offsetMapper;
    }

    @Override
    public float mapOffset(float original, float s1, float s2) {
        // The provider's Number is cut to an int before use, so a size of 399.7 counts as 399.
        float containerSize = ((Number) this.sizeProvider.run()).intValue();
        boolean isRtl = this.layoutDirection == LayoutDirection.Rtl;
        // Only right-to-left without reverseOffset keeps the original value. Otherwise, with size
        // 400, an original of 100 becomes -300. s2 is always reduced, so 500 becomes 100.
        float offsetCoord = (this.reverseOffset || !isRtl) ? original - containerSize : original;
        return this.delegate.mapOffset(offsetCoord, s1, s2 - containerSize);
    }
}
