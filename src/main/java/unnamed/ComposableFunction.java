package unnamed;

/**
 * A composable lambda, as the served ComposableLambda: content taking a composer and changed
 * flags, or content taking its scope first. Each implementation takes one of the two forms and
 * overrides that invoke.
 */
public interface ComposableFunction {
    default Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException("content takes a scope");
    }

    default Object invoke(Object scope, Object composer, Object changed) {
        throw new UnsupportedOperationException("content takes no scope");
    }
}
