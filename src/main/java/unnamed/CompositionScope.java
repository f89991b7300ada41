package unnamed;

/** A name of the copy for the composer's current local map, over the served CompositionLocalMap (see ComposeScope). */
public interface CompositionScope extends androidx.compose.runtime.CompositionLocalMap {
}
