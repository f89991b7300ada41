package unnamed;

/**
 * The composer's current local map under all the copy's names for it (LocalMap, LocalsMap,
 * LocalValues, LocalValueMap, CompositionLocals, CompositionScope, CompositionContext, dh5, ResolverContext): what
 * Composer's currentCompositionLocalMap and its other names return, the served map's handle.
 */
public interface ComposeScope extends LocalMap, LocalsMap, LocalValues, LocalValueMap, CompositionLocals, CompositionScope,
        CompositionContext, dh5, ResolverContext {
}
