package unnamed;

import kotlin.ranges.RangesKt;

/**
 * The copy's LazyFactory: the served Icons.Filled.MoreVert, the icon of a "More" button, and the
 * served coerceIn. Public in a file of its name, since Kotlin files call it.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    static re3 moreIcon() {
        return new re3(androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** The served coerceIn: value kept within min..max. */
    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The served coerceIn of ints (exportClip's video bitrate). */
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The served lazy (LazyUtils.lazy) under this name: SparksMeState's child serializers. */
    public static <T> LazyValue<T> create(LazyMode mode, kotlin.jvm.functions.Function0<? extends T> initializer) {
        return LazyUtils.lazy(mode, initializer);
    }

    /** The served coerceIn of floats under the copy's name o (ProgressTapAction's fraction). */
    public static float o(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The served coerceIn of doubles (ClipRangeFunction's trim handles). */
    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The served coerceIn of floats (SupporterLevelProgress's fraction). */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Kotlin's require (inline, so written out): a false value fails with the message. */
    public static void require(String message, boolean value) {
        if (!value) {
            throw new IllegalArgumentException(message);
        }
    }
}
