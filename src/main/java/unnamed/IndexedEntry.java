/*
 * Immutable pairing of an entry key with its integer index, plus a shared static ObjectFactory
 * named EMPTY.
 */
package unnamed;

public final class IndexedEntry {
    public static final ObjectFactory EMPTY = new ObjectFactory((byte) 26);
    public final EntryKey key;
    public final int index;

    public IndexedEntry(EntryKey key, int index) {
        this.key = key;
        this.index = index;
    }
}
