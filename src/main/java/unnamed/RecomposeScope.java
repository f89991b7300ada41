package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What Composer.endRestartGroup returns: the served ScopeUpdateScope's hand-on. The block set here
 * is what recomposition of the group runs, with the composer and the changed flags.
 */
public final class RecomposeScope {
    public Function2<? super Composer, ? super Integer, Unit> block;
}
