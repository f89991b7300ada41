package unnamed;

/**
 * An action or value of the Java UI that takes no argument: the served Function0. The copy's lambdas
 * name its invoke run, call, get or compute in places; each of these hands on to the next (invoke,
 * run, call, get, compute, then mv2's a, invoke again), so a lambda that overrides any one of them
 * answers all. mv2 is the copy's name of the same type; Thunk extends it, so a Thunk passes where
 * the copy casts to mv2.
 */
public interface Thunk extends mv2 {
    @Override
    default Object invoke() {
        return run();
    }

    default Object run() {
        return call();
    }

    default Object call() {
        return get();
    }

    default Object get() {
        return compute();
    }

    default Object compute() {
        return a();
    }
}
