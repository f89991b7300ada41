/*
 * Throws IllegalArgumentException or IllegalStateException carrying the given message. Every
 * method always throws; the third one declares a Void result that it never returns.
 */
package unnamed;

public abstract class PreconditionUtils {
    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static final Void failWithIllegalState(String str) {
        throw new IllegalStateException(str);
    }
}
