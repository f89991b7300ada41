/*
 * Walks an IndexedMap by slot index from 0 up to the map's limit, yielding keys, entries or values
 * depending on mode. Both next and remove compare the map's modCount with a snapshot taken at
 * construction. Remove then adjusts that snapshot and the cursor, so iteration can go on after a
 * deletion.
 */
package unnamed;

import java.util.Iterator;

public final class HashIterator implements Iterator {
    /**
     * 0 yields keys, 1 yields IndexedMapEntry views, and any other value yields values.
     */
    public final byte mode;
    public final IndexedMap source;
    public final IndexedMap map;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public HashIterator(IndexedMap map, byte mode) {
        this.mode = mode;
        this.source = map;
        this.map = map;
        this.expectedModCount = map.modCount;
        // -1 marks exhaustion, so an empty map starts there and hasNext is false at once.
        this.nextIndex = map.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        Object result;
        IndexedMap map = this.map;
        if (map.modCount != this.expectedModCount) {
            Errors.concurrentModification();
            return null;
        }
        if (hasNext()) {
            int index = this.nextIndex;
            this.lastIndex = index;
            byte mode = this.mode;
            IndexedMap map2 = this.source;
            switch (mode) {
                case 0:
                    result = map2.keys()[index];
                    break;
                case 1:
                    result = new IndexedMapEntry(map2, index);
                    break;
                default:
                    result = map2.values()[index];
                    break;
            }
            // Past the last slot the cursor becomes -1; for example, index 4 with limit 5 gives
            // -1.
            int index2 = this.nextIndex + 1;
            if (index2 >= map.limit) {
                index2 = -1;
            }
            this.nextIndex = index2;
            return result;
        }
        Assertions.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        IndexedMap map = this.map;
        if (map.modCount != this.expectedModCount) {
            Errors.concurrentModification();
            return;
        }
        Assertions2.check("no calls to next() since the last call to remove()", this.lastIndex >= 0);
        // Assumes the map's own remove moves modCount by 32; any other step makes the following
        // next or remove report concurrent modification.
        this.expectedModCount += 32;
        int index = this.lastIndex;
        Object value = IndexedMap.SENTINEL;
        Object key = map.keys()[index];
        map.remove(key);
        // Steps the cursor back one, so the next call reads the index the removed key held; at the
        // end, -1 becomes -2 and hasNext stays false.
        this.nextIndex--;
        // Clearing lastIndex makes a second remove without an intervening next fail the check
        // above.
        this.lastIndex = -1;
    }
}
