package unnamed;

import kotlin.jvm.functions.Function1;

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
}
