/*
 * Key made of a Key and a Tag, equal only when both parts are equal.
 */
package unnamed;

public final class CompositeKey implements Key {

    public final Key first;
    public final Tag second;

    public CompositeKey(Key first, Tag second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompositeKey)) {
            return false;
        }
        CompositeKey key = (CompositeKey) other;
        return this.first.equals(key.first) && this.second.equals(key.second);
    }

    @Override
    public final int hashCode() {
        int hash = this.first.hashCode();
        // Rotating the second hash by 16 bits keeps equal part hashes from cancelling out. With
        // both hashes at 1, the result is 1 ^ 65536 = 65537 rather than 0.
        return hash ^ Integer.rotateLeft(this.second.hashCode(), 16);
    }
}
