/*
 * Mutable entry handed out while a HashMapState walks an OrderedMap. setValue stores the value
 * locally and, if the key is still in the map, writes it through and brings the iterator back in
 * line with the map.
 */
package unnamed;

public final class MapEntry extends MapEntryBase implements MutableEntryMarker
{
    public Object value;
    public final IteratorHolder parent;
    
    public MapEntry(final IteratorHolder parent, final Object key, final Object value) {
        super(key, value, (byte)0);
        this.parent = parent;
        this.value = value;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
    
    @Override
    public final Object setValue(final Object o) {
        final Object previous = this.value;
        this.value = o;
        final HashMapState hashMapState = (HashMapState)this.parent.iterator;
        final OrderedMap map = hashMapState.map;
        final Object entryKey = this.key;
        // If the key was removed from the map, only this entry changes: the map is not written and
        // the iterator's count stays as it was.
        if (!map.containsKey(entryKey)) {
            return previous;
        }
        final boolean hasMore = hashMapState.hasMore;
        // With the iteration finished there is no position to keep, so a plain put is enough.
        if (!hasMore) {
            map.put(entryKey, o);
        }
        else {
            if (hasMore) {
                // Remember the iterator's current key so its path can be rebuilt after the write
                final ArrayIterator2 current = hashMapState.path[hashMapState.pathIndex];
                final Object currentKey = current.buffer[current.index];
                map.put(entryKey, o);
                // The put may reshape the map, so the iterator path is rebuilt from the root
                // toward the remembered key, using hash 0 for a null key.
                hashMapState.resetPath((currentKey == null) ? 0 : currentKey.hashCode(), map.root, currentKey, 0);
            }
            else {
                Assertions.fail();
                return null;
            }
        }
        // After the write-through, copies the map's modCount into the iterator so its recorded
        // count matches the map again.
        hashMapState.expectedModCount = map.modCount;
        return previous;
    }
}
