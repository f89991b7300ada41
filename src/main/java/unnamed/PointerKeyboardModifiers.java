/*
 * Wraps one packed int of keyboard modifier state as a value type; equality, hash and text all
 * depend on that int alone.
 */
package unnamed;

public final class PointerKeyboardModifiers
{
    public final int packedValue;
    
    public PointerKeyboardModifiers(final int packedValue) {
        this.packedValue = packedValue;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof PointerKeyboardModifiers)) {
            return false;
        }
        final int n = packedValue;
        final int packedValue = ((PointerKeyboardModifiers)other).packedValue;
        return n == packedValue;
    }
    

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so equal packed values always hash equally,
        // which keeps hashing consistent with equals.
        return Integer.hashCode(packedValue);
    }
    
    @Override
    public final String toString() {
        return StringFormatter.format(packedValue, "PointerKeyboardModifiers(packedValue=",")");
    }
}
