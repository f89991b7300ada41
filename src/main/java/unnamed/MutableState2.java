package unnamed;

/** A mutable state name of the copy, in the chain that qt4 starts. */
public interface MutableState2<T> extends qt4<T> {
}
