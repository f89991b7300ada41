package unnamed;

/** Another name of the copy for the composer's current local map, over the served CompositionLocalMap (see ComposeScope). */
public interface ResolverContext extends androidx.compose.runtime.CompositionLocalMap {
}
