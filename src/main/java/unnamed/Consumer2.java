package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A callback that takes one value (the chat's onCursor and onSummary, AddItemAction): the served
 * Function1, under the copy's name that its callers and Action reach. The copy's lambdas name its
 * invoke accept, apply, applyTo, call, execute, render, dispatch or c (scrambled) in places; each
 * hands on to the next in that order and the last to invoke, so a lambda that overrides any one of
 * them answers all. Kotlin makes one with `object : Consumer2<T>`.
 */
public interface Consumer2<T> extends Function1<T, Object> {
    @Override
    default Object invoke(T value) {
        return accept(value);
    }

    default Object accept(T value) {
        return apply(value);
    }

    default Object apply(T value) {
        return applyTo(value);
    }

    default Object applyTo(T value) {
        return call(value);
    }

    default Object call(T value) {
        return execute(value);
    }

    default Object execute(T value) {
        return render(value);
    }

    default Object render(T value) {
        return dispatch(value);
    }

    default Object dispatch(T value) {
        return c(value);
    }

    default Object c(T value) {
        return invoke(value);
    }
}
