package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApiRoutes {
    private ApiRoutes() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The copy's rememberCoroutineScope here: EffectRunner.rememberScope's remembered scope. */
    public static Object rememberScope(Composer composer) {
        return EffectRunner.rememberScope(composer);
    }
}
