/*
 * Presents another immutable sequence in reverse order without copying it, by mapping each index i
 * to size-1-i on the wrapped sequence. The searches swap roles: indexOf uses the forward
 * lastIndexOf and the reverse. reverse() hands back the wrapped sequence.
 */
package unnamed;

public final class ReversedImmutableList extends ImmutableSequence {
    public final transient ImmutableSequence forward;

    public ReversedImmutableList(ImmutableSequence forward) {
        super((byte) 1);
        this.forward = forward;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the size first, so an out-of-range index fails here instead
        // of being mapped to a negative forward index.
        MediaUtils.checkIndex(index, this.forward.size());
        ImmutableSequence list = this.forward;
        return list.get((list.size() - 1) - index);
    }

    @Override
    public final int indexOf(Object obj) {
        int lastIndexOf = this.forward.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (this.forward.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int indexOf = this.forward.indexOf(obj);
        if (indexOf >= 0) {
            return (this.forward.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final ImmutableSequence reverse() {
        return this.forward;
    }

    @Override
    public final ImmutableSequence subList(int fromIndex, int toIndex) {
        MediaUtils.checkFromToIndex(fromIndex, toIndex, this.forward.size());
        ImmutableSequence list = this.forward;
        // For a size of 5, subList(1, 3) takes forward subList(2, 4) and reverses it. The result
        // holds forward elements 3 then 2, which sit at reversed positions 1 and 2.
        return list.subList(list.size() - toIndex, this.forward.size() - fromIndex).reverse();
    }

    @Override
    public final int size() {
        return this.forward.size();
    }
}
