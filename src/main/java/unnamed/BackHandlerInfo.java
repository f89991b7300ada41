/*
 * Immutable key pairing an owner object with a long composite key; equality and hashing cover both
 * fields, so it can key hash-based maps.
 */
package unnamed;

public final class BackHandlerInfo extends BackHandlerKey {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(final long compositeKey, final Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof BackHandlerInfo) {
            final BackHandlerInfo info = (BackHandlerInfo)o;
            // A null owner throws NullPointerException here and in hashCode.
            if (this.owner.equals(info.owner) && this.compositeKey == info.compositeKey) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: owner hash 2 and key 5 give 5 + 62 = 67.
        return Long.hashCode(this.compositeKey) + this.owner.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
    }
}
