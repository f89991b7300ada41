/*
 * Pairs a throwable with a handled flag kept as a volatile int, 1 or 0. The flag field's memory
 * offset is resolved once through Unsafe when the class loads, for direct access to the flag.
 */
package unnamed;

public class HandledThrowable {

    public static final long HANDLED_OFFSET;
    public final Throwable exception;
    // Looked up by name for the field offset below.
    private volatile int _handled$volatile;

    static {
        try {
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(HandledThrowable.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable th) {
            // The reflective lookup can throw checked exceptions; sneakyThrow lets them leave the
            // static initializer unwrapped.
            throw sneakyThrow(th);
        }
    }

    public HandledThrowable(Throwable exception, boolean handled) {
        this.exception = exception;
        this._handled$volatile = handled ? 1 : 0;
    }

    /**
     * Erasure makes the cast unchecked, so any throwable is rethrown as it is. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }
}
