package unnamed;

/** A scrambled name of the copy for the composer's current local map, over the served CompositionLocalMap (see ComposeScope). */
public interface dh5 extends androidx.compose.runtime.CompositionLocalMap {
}
