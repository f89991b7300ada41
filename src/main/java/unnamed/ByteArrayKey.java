/*
 * Key pairing a byte array with a kind kept as a short, so it can be used in hash-based
 * collections. Equality requires the same kind and equal array contents.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final byte[] bytes;
    public final short kind;

    public ByteArrayKey(int kind, byte[] data) {
        byte[] copy = AbstractCoroutineOp.copyOf(data);
        this.bytes = copy;
        // The cast keeps only the low 16 bits, so kinds 1 and 65537 (0x10001) produce equal keys.
        this.kind = (short) kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ByteArrayKey) {
            ByteArrayKey that = (ByteArrayKey) other;
            // Identical bytes under different kinds never compare equal.
            if (that.kind == this.kind) {
                return Arrays.equals(this.bytes, that.bytes);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = AbstractCoroutineOp.contentHashCode(this.bytes);
        return this.kind ^ hash;
    }
}
