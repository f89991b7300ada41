/*
 * Holds a key with two flags and a pending state; equality and hashing use only the key, so the
 * flags and pending state never affect them.
 */
package unnamed;

public final class KeyedValue {
    public boolean enabled;
    public boolean checked;
    public final Object key;
    public PendingState pending;

    public KeyedValue(final Object key) {
        super();
        this.key = key;
        // Each instance starts with its own PendingState built with 2.
        this.pending = new PendingState((byte) 2);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            // Requires an exact class match rather than instanceof; a null key throws
            // NullPointerException here and in hashCode.
            if (o != null && KeyedValue.class == o.getClass()) {
                final Object key = ((KeyedValue) o).key;
                return this.key.equals(key);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
