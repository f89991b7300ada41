/*
 * Adapts a composition call to a two-argument function. It takes the composer state and an
 * Integer, then renders styled content with the stored tag, schema and delegate.
 */
package unnamed;

public final class StreamCodecFunction implements TwoArgFunction {
    public final long tag;
    public final TextStyle2 schema;
    public final TwoArgFunction delegate;
    public final short fieldNumber;

    public StreamCodecFunction(long tag, TextStyle2 schema, TwoArgFunction delegate, int fieldNumber) {
        this.tag = tag;
        this.schema = schema;
        this.delegate = delegate;
        // The int is narrowed to a short, so any bits above the low 16 are dropped.
        this.fieldNumber = (short) fieldNumber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerState composer = (ComposerState) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is forced on before ChangedFlags.update; for example, a stored 4 becomes 5.
        int fieldNumber = ChangedFlags.update(this.fieldNumber | 1);
        StyledContent.render(this.tag, this.schema, this.delegate, composer, fieldNumber);
        return UnitResult.INSTANCE;
    }
}
