package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value made on demand (SizeCandidateSupplier's defaults): the served Function0 under the copy's
 * scrambled name, whose invoke is a(); each hands on to the other, so a lambda that overrides
 * either answers both. Thunk is the same type under the app's name and extends it, so an action
 * made as a Thunk (SubmitDropAction) passes where the copy casts to mv2.
 */
public interface mv2 extends Function0<Object> {
    default Object a() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
