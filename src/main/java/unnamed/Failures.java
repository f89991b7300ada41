package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class Failures {
    /**
     * Both helpers always throw, so neither returns normally.
     */
    public static final void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }

    /** The failure of a lateinit property read before it is set. */
    public static final void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
