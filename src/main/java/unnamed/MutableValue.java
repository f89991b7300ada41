package unnamed;

/** A mutable state name of the copy, in the chain that qt4 starts. */
public interface MutableValue<T> extends StateCell<T> {
}
