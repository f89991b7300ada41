package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * An action of the Java UI that takes one value (BidParamsWriter fills a JSON body with it): the
 * served Function1. The copy names its invoke applyTo, apply, call or execute in places; each hands
 * on to the next (invoke, applyTo, apply, call, execute, invoke again), so a lambda that overrides
 * any one of them answers all.
 */
public interface Action extends Function1<Object, Object> {
    @Override
    default Object invoke(Object value) {
        return applyTo(value);
    }

    default Object applyTo(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return call(value);
    }

    default Object call(Object value) {
        return execute(value);
    }

    default Object execute(Object value) {
        return invoke(value);
    }
}
