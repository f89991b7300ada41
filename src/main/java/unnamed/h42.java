package unnamed;

/** A name of the copy's composition local (see CompositionLocal). */
public class h42<T> extends CompositionKey<T> {
    public h42(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
