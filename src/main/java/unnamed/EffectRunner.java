package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EffectRunner {
    private EffectRunner() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
