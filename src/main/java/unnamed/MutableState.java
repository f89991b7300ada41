package unnamed;

/** The copy's MutableState: the most derived of its mutable state names (see qt4), what StateHandle implements. */
public interface MutableState<T> extends ValueHolder<T> {
}
