/*
 * Shared single-instance step that moves a slot cursor forward to the slot of a target Metrics
 * object and writes a width into an IntRef. It first sums the slot widths from just after the
 * nearest earlier break up to the cursor. It then keeps summing while advancing to the target,
 * restarting the sum whenever a flagged slot emits text.
 */
package unnamed;

public final class FirstFitLineBreaker extends BaseStep {
    public static final FirstFitLineBreaker INSTANCE = new FirstFitLineBreaker(0, 2, 1);

    @Override
    public final void breakLines(Row items, Table sequence, Cursor2 itemCursor, Slot context, ItemSource strategy) {
        IntRef result = (IntRef) items.get(0);
        int target = itemCursor.indexOf((Metrics) items.get(1));
        // The cursor must be strictly before the target; if it is at or past the target, the step
        // fails.
        if (itemCursor.size >= target) {
            Checks.fail("Check failed");
        }
        Assertions2.reserve(itemCursor, sequence, target);
        int currentLineEnd = itemCursor.size;
        // Walk back to the nearest break before the current position
        int start = itemCursor.top;
        while (start >= 0 && !itemCursor.isBreak(start)) {
            start = itemCursor.previous(start, itemCursor.data);
        }
        // If no break is found, start ends at -1, so the sum begins at slot 0.
        int i = start + 1;
        int i2 = i;
        int width = 0;
        while (i2 < currentLineEnd) {
            if (itemCursor.isSkipped(currentLineEnd, i2)) {
                if (itemCursor.isBreak(i2)) {
                    width = 0;
                }
                i2++;
            } else {
                // A break adds 1. Any other slot adds the low 26 bits of the second int in its
                // five-int record, so a stored 0x04000005 adds 5.
                width += itemCursor.isBreak(i2) ? 1 : itemCursor.data[(itemCursor.indexOfSlot(i2) * 5) + 1] & 67108863;
                i2 += itemCursor.step(i2);
            }
        }
        while (itemCursor.size < target) {
            if (itemCursor.isSkipped(target, itemCursor.size)) {
                // Only slots below limit whose record has bit 30 set emit text, and each such slot
                // resets the sum to 0.
                if (itemCursor.size < itemCursor.limit && (itemCursor.data[(itemCursor.indexOfSlot(itemCursor.size) * 5) + 1] & 1073741824) != 0) {
                    sequence.emit(itemCursor.textAt(itemCursor.size));
                    width = 0;
                }
                itemCursor.advance();
            } else {
                width += itemCursor.measure();
            }
        }
        if (itemCursor.size != target) {
            Checks.fail("Check failed");
        }
        result.value = width;
    }

    public FirstFitLineBreaker(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
