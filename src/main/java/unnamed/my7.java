package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.LazyKt under its scrambled name: I is lazy(mode, initializer), handed on to LazyUtils.
 */
public final class my7 {
    private my7() {
    }

    public static <T> LazyValue<T> I(LazyMode mode, Function0<? extends T> initializer) {
        return LazyUtils.lazy(mode, initializer);
    }
}
