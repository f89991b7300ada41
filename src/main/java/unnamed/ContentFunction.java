package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The served Function3 of scoped content (scope, composer, changed). SheetButtonContent names its
 * invoke d (the copy's scrambled name); each hands on to the other. Public in a file of its own, as
 * Kotlin code runs such content (DropsCreator.kt's DropTotals runs EarningsSection). It is
 * ComposableFunction's scoped form, as the Send Sparks panel hands its routes on as one.
 */
public interface ContentFunction extends Function3<Object, Object, Object, Object>, ComposableFunction {
    @Override
    default Object invoke(Object scope, Object composer, Object changed) {
        return d(scope, composer, changed);
    }

    default Object d(Object scope, Object composer, Object changed) {
        return invoke(scope, composer, changed);
    }
}
