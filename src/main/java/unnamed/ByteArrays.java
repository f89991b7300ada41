package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;

public final class ByteArrays {
    private ByteArrays() {
    }

    /** Joins each byte, as transform writes it, with separator between; mask is the defaults' mask of the call. */
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append((CharSequence) transform.invoke(bytes[i]));
        }
        return builder.toString();
    }

    /** A copy of bytes, or null for null. */
    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    /** first's bytes, then second's, then third's (a null array adds nothing). */
    public static byte[] concat(byte[] first, byte[] second, byte[] third) {
        return ArraysKt.plus(ArraysKt.plus(first == null ? new byte[0] : first, second == null ? new byte[0] : second), third == null ? new byte[0] : third);
    }
}
