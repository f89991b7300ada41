/*
 * Pairs a fixed key with a replaceable value as a Map entry, compared and hashed by both fields
 * with nulls allowed.
 */
package unnamed;

import java.util.Map;

public final class MutableEntry implements Map.Entry, vr3 {
    public final Object key;
    public Object value;

    public MutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another MutableEntry can be equal, so another Map.Entry type with the same key and
        // value compares unequal.
        if (!(obj instanceof MutableEntry)) {
            return false;
        }
        MutableEntry mutableEntry = (MutableEntry) obj;
        return ApiRoutes.equalsNullSafe(this.key, mutableEntry.key) && ApiRoutes.equalsNullSafe(this.value, mutableEntry.value);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object obj = this.key;
        // The hash is key hash times 31 plus value hash, with null counting as 0. For example, key
        // "a" (hash 97) with a null value gives 3007.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.value;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The old value is saved before the overwrite so it can be returned; since value feeds
        // hashCode, this changes the hash.
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return "MutableEntry(key=" + this.key + ", value=" + this.value + ')';
    }
}
