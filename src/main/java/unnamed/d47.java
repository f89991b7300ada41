package unnamed;

/** A read-only name of the copy for the served State (see qt4). */
public interface d47<T> extends androidx.compose.runtime.State<T> {
}
