package unnamed;

/** A read-only name of the copy for the served State (see qt4). */
public interface State<T> extends androidx.compose.runtime.State<T> {
}
