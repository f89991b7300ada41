package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under its scrambled name: U is areEqual.
 */
public final class vl3 {
    private vl3() {
    }

    public static boolean U(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
