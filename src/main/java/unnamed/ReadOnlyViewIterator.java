/*
 * Walks the records of an iv6 owner from a start to an end position and returns an ArrayMapEntry
 * for each. It calls ArrayMapSupport.throwIfInvalid when h0 no longer matches the snapshot taken
 * at construction.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyViewIterator implements Iterator, tr3 {
    public int cursor;
    public final int end;
    public final int expectedModCount;
    public final iv6 owner;

    public ReadOnlyViewIterator(iv6 source, int i, int i2) {
        this.owner = source;
        this.end = i2;
        this.cursor = i;
        this.expectedModCount = source.h0;
        if (source.g0) {
            ArrayMapSupport.throwIfInvalid();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.end;
    }

    @Override
    public final Object next() {
        iv6 source = this.owner;
        if (source.h0 != this.expectedModCount) {
            ArrayMapSupport.throwIfInvalid();
        }
        int i = this.cursor;
        // Each record spans five ints, and slot 3 holds the step to the next record. At cursor 4
        // with X[23] = 3, the next cursor is 7.
        this.cursor = source.X[i * 5 + 3] + i;
        return new ArrayMapEntry(source, i, this.expectedModCount);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
