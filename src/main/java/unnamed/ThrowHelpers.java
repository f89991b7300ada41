/*
 * Static helpers that throw a standard exception carrying the given message.
 */
package unnamed;

public abstract class ThrowHelpers {

    public static final void throwIllegalArgument(String std) {
        throw new IllegalArgumentException(std);
    }

    public static final void throwIllegalState(String std) {
        throw new IllegalStateException(std);
    }

    public static final void throwIndexOutOfBounds(String std) {
        throw new IndexOutOfBoundsException(std);
    }

    /**
     * These Void-returning variants throw the same way, so their return null is never reached.
     */
    public static final Void throwIllegalStateNothing(String e) {
        ThrowHelpers.throwIllegalState(e);
        return null;
    }
    public static final Void throwIllegalArgumentNothing(String e) {
        throwIllegalArgument(e);
        return null;
    }

}
