package unnamed;

import kotlin.ResultKt;

/**
 * Hands the copy's Checks2 on to the served kotlin-stdlib: Result's throwOnFailure, which a
 * coroutine step calls first on what it was resumed with. A step of the copy's own coroutines
 * (dc7) is resumed with an m76 failure rather than the served Result.Failure, so both throw.
 * Public, as a Kotlin file (ScopedLock) calls it.
 */
public final class Checks2 {
    private Checks2() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result instanceof m76 ? ResultKt.createFailure(((m76) result).exception) : result);
    }

    public static void rethrowIfFailure(Object result) {
        throwOnFailure(result);
    }
}
