package unnamed;

/** A name of the copy's composition local (see CompositionLocal). */
public class CompositionKey<T> extends CompositionLocalKey<T> {
    public CompositionKey(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
