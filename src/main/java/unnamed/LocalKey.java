package unnamed;

/** A name of the copy's composition local (see CompositionLocal). */
public class LocalKey<T> extends CompositionLocal<T> {
    public LocalKey(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
