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
}
