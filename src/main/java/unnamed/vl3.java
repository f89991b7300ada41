package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under its scrambled name: U is areEqual. y0 is the served
 * Icons.AutoMirrored.Filled.KeyboardArrowRight, the chevron at the end of a row that opens more.
 */
public final class vl3 {
    /** The served RectangleShape (background's default shape) under the copy's scrambled name for it. */
    public static final ShapeSpec i = CommonUtils.RectangleShape;

    private vl3() {
    }

    public static boolean U(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static re3 y0() {
        return new re3(androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE));
    }
}
