package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * An action or value of the Java UI that takes no argument: the served Function0. The copy's lambdas
 * name its invoke run, call, get or compute in places; each of these hands on to the next (invoke,
 * run, call, get, compute, invoke again), so a lambda that overrides any one of them answers all.
 */
public interface Thunk extends Function0<Object> {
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
        return invoke();
    }
}
