/*
 * Pairs an SNI matcher with its name type, read once at construction; a type outside the 0 to 255
 * range named in the message throws before any field is set.
 */
package unnamed;

import javax.net.ssl.SNIMatcher;

public final class SniMatcherWrapper {
    public final int nameType;
    public final SNIMatcher matcher;

    public SniMatcherWrapper(SNIMatcher sNIMatcher) {
        int type = sNIMatcher.getType();
        if (!ConstantTime.isUnsignedByte(type)) {
            Errors.throwIllegalArgument("'nameType' should be between 0 and 255");
            throw null;
        }
        this.nameType = type;
        this.matcher = sNIMatcher;
    }
}
