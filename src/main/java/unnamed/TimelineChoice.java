package unnamed;

/**
 * A choice of the editor's tool panel, set on the timeline through applyEdit by the choice's
 * index (kinds 4, 6 and 7 of the first commit's IndexedFunction, moved out; the rest of that file
 * stays out): 4 the speed, ClipList.xOffsets' value at the index; 6 the aspect ratio, yOffsets'
 * value; 7 the filter code, the index itself.
 */
public final class TimelineChoice implements Action {
    public final byte kind;
    public final int index;

    public TimelineChoice(final int index, final byte kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (this.kind) {
            case 4: {
                final AudioState value = (AudioState) p1;
                double xOffset = ((Number) ClipList.xOffsets.get(this.index)).doubleValue();
                return AudioState.copy(value, 0.0d, 0.0d, xOffset, 0.0d, 0, false, false,
                        0.0f, 0.0d, 0.0d, null, 0.0f, null,
                        0, null, 0, null, 0, 262139);
            }
            case 6: {
                final AudioState value = (AudioState) p1;
                double yOffset = ((Number) ClipList.yOffsets.get(this.index)).doubleValue();
                return AudioState.copy(value, 0.0d, 0.0d, 0.0d, yOffset, 0, false, false,
                        0.0f, 0.0d, 0.0d, null, 0.0f, null, 0,
                        null, 0, null, 0, 262135);
            }
            case 7: {
                final AudioState value = (AudioState) p1;
                return AudioState.copy(value, 0.0d, 0.0d, 0.0d, 0.0d, 0,
                        false, false, 0.0f, 0.0d, 0.0d, null, 0.0f, null, this.index,
                        null, 0, null, 0, 253951);
            }
            default:
                throw new IllegalStateException("No choice of kind " + this.kind);
        }
    }
}
