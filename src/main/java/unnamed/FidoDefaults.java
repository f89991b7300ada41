/*
 * Static initialization creates ALLOWED_FLAG holding Boolean.FALSE once, when the class is first
 * loaded.
 */
package unnamed;

public final class FidoDefaults {
    public static final FlagValue ALLOWED_FLAG;

    public FidoDefaults() {
    }

    static {
        int flags = EncodingFlags.DEFAULT;
        Object[] emptyObjects = EmptyArrays.OBJECTS;
        new FeatureTag("FIDO");
        ALLOWED_FLAG = new FlagValue(Boolean.FALSE);
    }
}
