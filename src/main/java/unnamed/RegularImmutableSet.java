/*
 * An immutable hash set that holds its elements twice. The elements array serves iteration,
 * copying and asList, and the open-addressed table serves contains. Size comes from count. The
 * hash is stored as given rather than computed.
 */
package unnamed;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableCollection {

    @Override
    public final boolean contains(Object object) {
        Object[] table = this.table;
        // Null, or an empty table, returns false at once. Probing requires table to contain at
        // least one null slot and mask to be below table.length; otherwise the loop would not end
        // or would index out of range.
        if (object != null && table.length != 0) {
            int probe;
            Object element;
            // Linear probing from the smeared hash until an empty slot is reached.
            for (probe = SurfaceIncrementer.smear(object); (element = table[probe & mask]) != null; probe++) {
                if (element.equals(object)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objects) {
        // Copies the first count elements into objects starting at i and returns the next free
        // index. With i 2 and count 3, it fills 2 to 4 and returns 5.
        Object[] elements = this.elements;
        int length = count;
        System.arraycopy(elements, 0, objects, i, length);
        return i + length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int hashCode() {
        // hash is supplied by the creator and never checked against the elements.
        return hash;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final int internalArrayLength() {
        return count;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator2();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final UnmodifiableListIterator listIterator2() {
        return this.asList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        Object[] elements = this.elements;
        return ImmutableList.asImmutableList(count, elements);
    }

    public final transient Object[] elements;

    public final transient Object[] table;
    public final transient int hash;
    public final transient int mask;
    public final transient int count;

    public static final Object[] EMPTY_ARRAY = new Object[ 0 ];

    /**
     * The empty set uses zero-length arrays and count 0, so contains returns false without probing
     * and size is 0.
     */
    public static final RegularImmutableSet EMPTY_SET = new RegularImmutableSet(0, 0, 0, RegularImmutableSet.EMPTY_ARRAY,
            RegularImmutableSet.EMPTY_ARRAY);

    /**
     * The arrays are stored as given, and the constructor checks nothing; the creator must keep
     * elements, table, mask, count and hash consistent.
     */
    public RegularImmutableSet( final int hash, final int mask,  final int count, final Object[] elements, final Object[] table )
    {
        this.elements = elements;
        this.hash = hash;
        this.table = table;

        this.mask = mask;
        this.count = count;
    }
}
