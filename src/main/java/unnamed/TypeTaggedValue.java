package unnamed;

/** String value tagged with a fixed type code. */
public final class TypeTaggedValue implements Tagged
{
    public final String value;

    @Override
    public final int typeCode() {
        // The same code for every instance, whatever the value.
        return 1852994675;
    }

    public TypeTaggedValue(String value) {
        this.value = value;
    }
}
