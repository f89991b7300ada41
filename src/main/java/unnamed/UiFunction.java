package unnamed;

import kotlin.Function;

/**
 * The served kotlin.Function under the copy's name: what ComposableLambda2 keeps of a settings
 * row's callback, a one-value Action (a choice row) or a composable ComposableContent (a custom
 * row). Both are ones.
 */
public interface UiFunction extends Function<Object> {
}
