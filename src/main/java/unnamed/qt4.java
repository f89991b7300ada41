package unnamed;

/**
 * The copy's state names hand on to the served State and MutableState. qt4 is the top of the chain
 * of its mutable names, each a subtype of the one before (qt4, MutableState2, MutableStateValue,
 * StateValue, StateCell, MutableValue, ValueHolder, MutableState), as the Java UI hands
 * a state from one name to another; each is also a read-only name (ObservableValue, d47, State,
 * ReadableState). StateHandle, the one handle of a served state, implements MutableState, the most
 * derived.
 */
public interface qt4<T> extends androidx.compose.runtime.MutableState<T>, ObservableValue, d47<T>, State<T>, ReadableState<T> {
}
