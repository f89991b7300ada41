/*
 * Holds a Content and reports the same fixed type id for every instance.
 */
package unnamed;

public final class TypeIdProvider implements TypeIdentified {
    public final Content content;

    public TypeIdProvider(Content content) {
        this.content = content;
    }

    @Override
    public final int typeId() {
        return 1718776947;
    }
}
