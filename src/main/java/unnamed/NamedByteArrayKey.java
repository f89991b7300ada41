/*
 * Pairs a name with a byte array so that the two together work as a hash key, compared by array
 * contents rather than array identity.
 */
package unnamed;

import java.util.Arrays;

public final class NamedByteArrayKey extends Frame {
    public final byte[] bytes;

    public NamedByteArrayKey(byte[] bytes, String name) {
        super(name);
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class cls = obj.getClass();
                // An exact class check, not instanceof, so another Frame type with the same name
                // never counts as equal.
                if (NamedByteArrayKey.class == cls) {
                    NamedByteArrayKey other = (NamedByteArrayKey) obj;
                    if (name.equals(other.name)) {
                        return Arrays.equals(this.bytes, other.bytes);
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Array contents feed the hash, which matches equals. A null array hashes to 0. The array
        // is stored without a copy, so changing it after use as a key changes the hash.
        return Arrays.hashCode(this.bytes) + HashCombiner.combine(527, 31, name);
    }
}
