package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under its scrambled name: U is areEqual.
 */
public final class vl3 {
    /** The served RectangleShape (background's default shape) under the copy's scrambled name for it. */
    public static final ShapeSpec i = CommonUtils.RectangleShape;

    private vl3() {
    }

    public static boolean U(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
