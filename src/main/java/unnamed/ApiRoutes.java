package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class ApiRoutes {
    /** The served RectangleShape, background's default shape, under the copy's names for it. */
    public static final ShapeSpec DEFAULT_SHAPE = CommonUtils.RectangleShape;
    public static final ShapeSpec defaultShape = CommonUtils.RectangleShape;

    private ApiRoutes() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The copy's rememberCoroutineScope here: EffectRunner.rememberScope's remembered scope. */
    public static Object rememberScope(Composer composer) {
        return EffectRunner.rememberScope(composer);
    }

    /** Kotlin's compareValues: nulls first, else the values' own order. */
    public static int compareNullable(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** The failure of a lateinit property read before it is set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's minOf of two comparables (the first when they are equal). */
    public static Comparable minOf(Comparable first, Comparable second) {
        return ComparisonsKt.minOf(first, second);
    }
}
