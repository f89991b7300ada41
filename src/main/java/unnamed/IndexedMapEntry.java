/*
 * A Map.Entry view of one key in an IndexedMap, which holds keys and values in parallel arrays
 * unless delegate() returns a backing map. When a delegate exists, reads and writes go straight to
 * it. Otherwise the entry revalidates its cached index before each array access, since slots can
 * shift.
 */
package unnamed;

import java.util.Map;

public final class IndexedMapEntry extends BaseEntry {
    public final IndexedMap map;
    public final Object key;
    public int index;

    public IndexedMapEntry(IndexedMap map, int i) {
        super(0);
        this.map = map;
        Object obj = IndexedMap.SENTINEL;
        this.key = map.keyArray()[i];
        this.index = i;
    }

    /**
     * Keeps the cached index while it is in range and its slot still holds this key. Otherwise
     * indexOf looks the key up again and returns -1 once the key is gone.
     */
    public final void refreshIndex() {
        int i = this.index;
        Object obj = this.key;
        if (i != -1 && i < this.map.size() && MediaUtils.nullSafeEquals(obj, this.map.keyArray()[this.index])) {
            return;
        }
        Object obj2 = IndexedMap.SENTINEL;
        this.index = this.map.indexOf(obj);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        IndexedMap indexedMap = this.map;
        Map b = indexedMap.delegate();
        if (b != null) {
            return b.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        return indexedMap.valueArray()[i];
    }

    @Override
    public final Object setValue(Object obj) {
        IndexedMap indexedMap = this.map;
        Map b = indexedMap.delegate();
        Object obj2 = this.key;
        if (b != null) {
            return b.put(obj2, obj);
        }
        refreshIndex();
        int i = this.index;
        // A removed key is put back with the new value, and null is reported as the old value.
        if (i == -1) {
            indexedMap.put(obj2, obj);
            return null;
        }
        Object obj3 = indexedMap.valueArray()[i];
        indexedMap.valueArray()[this.index] = obj;
        return obj3;
    }
}
