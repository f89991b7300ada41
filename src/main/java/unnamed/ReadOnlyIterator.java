/*
 * Iterator bound to a GroupStore, a kind and a Require filter; it records the store's version when
 * created and rejects remove, in line with its read-only marker.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public final GroupStore source;
    public final int kind;
    public final int modCount;
    public int index;
    public final Require filter;

    public ReadOnlyIterator(final GroupStore source, final int kind, final RangeInfo range, final Require filter) {
        this.source = source;
        this.kind = kind;
        this.filter = filter;
        // Taken once here, so later changes to source.version are not reflected in this field.
        this.modCount = source.version;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
