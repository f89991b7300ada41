package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EffectRunner {
    /** The served RectangleShape, background's default shape, under the copy's names for it. */
    public static final ShapeSpec defaultShape = CommonUtils.RectangleShape;
    public static final ShapeSpec DEFAULT_SHAPE = CommonUtils.RectangleShape;
    public static final ShapeSpec rectangleShape = CommonUtils.RectangleShape;

    private EffectRunner() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
