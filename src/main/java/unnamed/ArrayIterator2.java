/*
 * Read-only iterator base over the first size slots of an Object array. reset repositions it,
 * hasNext compares index with size, remove always throws, and subclasses supply next.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayIterator2 implements Iterator, ReadOnlyMarker
{
    public Object[] buffer;
    public int size;
    public int index;
    
    public ArrayIterator2() {
        // size and index start at 0, so hasNext is false until reset is called.
        this.buffer = EmptyArrays.EMPTY.buffer;
    }
    
    public final void reset(final Object[] buffer, final int size, final int index) {
        this.buffer = buffer;
        this.size = size;
        this.index = index;
    }
    
    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
