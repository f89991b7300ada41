/*
 * Read-only set view that answers membership and size from a backing map, and ordering, iteration
 * and copying from a parallel list.
 */
package unnamed;

import java.util.Iterator;

public final class KeySetView extends ImmutableSetBase {
    public final transient TrackType2 map;
    public final transient ArrayImmutableList list;

    public KeySetView(TrackType2 map, ArrayImmutableList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final ListView asList() {
        return this.list;
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.get(key) != null;
    }

    @Override
    public final int copyInto(int offset, Object[] dst) {
        return this.list.copyInto(offset, dst);
    }

    @Override
    public final Iterator iterator() {
        return createIterator();
    }

    @Override
    public final boolean isView() {
        return true;
    }

    @Override
    public final ListIteratorView createIterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
