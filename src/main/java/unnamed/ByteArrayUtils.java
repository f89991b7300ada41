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
}
