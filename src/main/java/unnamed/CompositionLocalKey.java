package unnamed;

/** A name of the copy's composition local (see CompositionLocal). */
public class CompositionLocalKey<T> extends LocalKey<T> {
    public CompositionLocalKey(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
