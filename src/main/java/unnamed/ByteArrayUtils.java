package unnamed;

import kotlin.collections.ArraysKt;

/**
 * Array helpers of kotlin.collections.
 */
public final class ByteArrayUtils {
    /**
     * A new array holding first's bytes, then second's.
     */
    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    /**
     * Kotlin's setOf(vararg): the items in their order, each once.
     */
    public static java.util.Set toSet(Object[] items) {
        return kotlin.collections.SetsKt.setOf(items);
    }

    /** Kotlin's copyInto: source's items from start to end into destination at offset. */
    public static void copyInto(int offset, int start, int end, long[] source, long[] destination) {
        ArraysKt.copyInto(source, destination, offset, start, end);
    }

    public static java.util.List asList(Object[] items) {
        return ArraysKt.asList(items);
    }

    /** The ints as boxed Integers (toTypedArray). */
    public static Integer[] boxed(int[] values) {
        return ArraysKt.toTypedArray(values);
    }
}
