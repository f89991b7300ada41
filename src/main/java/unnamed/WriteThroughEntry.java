/*
 * A Map.Entry that caches its owner's current key and value and whose setValue also writes into
 * the owner's backing map.
 */
package unnamed;

import java.util.Map;

public final class WriteThroughEntry implements Map.Entry, EntryMarker {

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        WriteThroughMap owner = this.owner;
        BackingMap map = owner.map;
        // Writes go through only while the backing map is unchanged since the owner was created.
        if (map.getState().modCount == owner.modCount) {
            // On success the map is updated first and then the cached value, and the previous
            // cached value is returned. On a modCount mismatch, Assertions.fail is called instead
            // and the map is left untouched.
            Object oldValue = this.value;
            map.put(this.key, value);
            this.value = value;
            return oldValue;
        }

        Assertions.fail();
        return null;
    }

    public WriteThroughEntry(WriteThroughMap owner) {
        this.owner = owner;
        Map.Entry entry = owner.entry;
        // getClass throws NullPointerException when the owner has no current entry. The key and
        // value are read once and cached.
        entry.getClass();
        this.key = entry.getKey();
        Map.Entry current = owner.entry;
        current.getClass();
        this.value = current.getValue();
    }

    public final Object key;
    public Object value;

    public final WriteThroughMap owner;
}
