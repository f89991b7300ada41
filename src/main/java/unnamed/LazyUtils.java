/*
 * Builds a Kotlin lazy value, translating the project's LazyMode to Kotlin's thread-safety mode,
 * and wraps it as a LazyValue.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * kotlin.LazyKt.lazy(mode, initializer).
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static <T> LazyValue<T> lazy(LazyMode mode, Function0<? extends T> initializer) {
        // The initializer runs at the first getValue of the returned LazyValue, not here.
        return new LazyValue<>(LazyKt.lazy(mode.mode, initializer));
    }
}
