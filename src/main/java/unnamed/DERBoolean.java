/*
 * ASN.1 BOOLEAN value that keeps its raw content byte. Any non-zero byte counts as true. Parsing
 * maps the two canonical bytes to the shared TRUE and FALSE instances, and encoding writes tag 1,
 * length 1 and the stored byte.
 */
package unnamed;

public final class DERBoolean extends ASN1Object {

    public static final DERBoolean FALSE;
    public static final DERBoolean TRUE;
    public final byte value;

    static {
        new UniversalType(DERBoolean.class, (byte) 1);
        FALSE = new DERBoolean((byte) 0);
        TRUE = new DERBoolean((byte) -1);
    }

    public DERBoolean(byte value) {
        this.value = value;
    }

    public static DERBoolean fromBytes(byte[] content) {
        if (content.length == 1) {
            byte val = content[0];
            // 0xFF (-1) and 0 reuse the shared instances. Any other byte, for example 0x01, gets
            // its own instance that reads as true but still encodes as 0x01.
            switch (val) {
                case -1:
                    return TRUE;
                case 0:
                    return FALSE;
                default:
                    return new DERBoolean(val);
            }
        } else {
            // Content longer or shorter than one byte is rejected. If Errors.fail returns, null is
            // returned.
            Errors.fail("BOOLEAN value should have 1 byte in it");
            return null;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes on the truth value, not the raw byte, so it agrees with asn1Equals: bytes 0x01
        // and 0xFF both hash to 1.
        return this.isTrue() ? 1 : 0;
    }

    @Override
    public final boolean asn1Equals(ASN1Object other) {
        if (!(other instanceof DERBoolean)) {
            return false;
        }
        return isTrue() == ((DERBoolean) other).isTrue();
    }

    @Override
    public final void encode(ASN1OutputStream out, boolean withTag) {
        out.writeTag(1, withTag);
        out.writeLength(1);
        out.write(value);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return this.isTrue() ? "TRUE" : "FALSE";
    }

    @Override
    public final ASN1Object toCanonical() {
        // Collapses any true byte to the shared TRUE and zero to FALSE.
        return isTrue() ? TRUE : FALSE;
    }

    public final boolean isTrue() {
        return value != 0;
    }
}
