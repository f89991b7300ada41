/*
 * Pairs a base key with an index so that the pair forms its own key, equal only to another
 * IndexedKey with an equal base and the same index.
 */
package unnamed;

public final class IndexedKey extends Assertions2 {
    public final Assertions2 baseKey;
    public final int index;

    public IndexedKey(Assertions2 assertions2, int i) {
        this.baseKey = assertions2;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexedKey) {
            IndexedKey indexedKey = (IndexedKey) obj;
            if (indexedKey.baseKey.equals(this.baseKey) && indexedKey.index == this.index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each index step adds 31 to the base key's hash, so index 2 adds 62.
        return this.baseKey.hashCode() + (this.index * 31);
    }
}
