/*
 * Wraps a KeyImpl and exposes it as its Key. Equality and hashing go entirely through the
 * delegate.
 */
package unnamed;

public final class DelegatingKey implements KeyMarker, KeyProvider {
    public final KeyImpl delegate;

    public DelegatingKey(KeyImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Key getKey() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyMarker) {
            KeyMarker keyMarker = (KeyMarker) other;
            // The other object must implement both KeyMarker and KeyProvider. Its getKey() result
            // is then compared with the delegate, so two wrappers around equal delegates are
            // equal.
            if (other instanceof KeyProvider) {
                Key otherKey = ((KeyProvider) keyMarker).getKey();
                return this.delegate.equals(otherKey);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
