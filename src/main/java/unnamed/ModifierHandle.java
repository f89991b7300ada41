package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A served Modifier under the copy's names (of wraps one where the served library hands it to
 * the copy's code). Each member hands on to the served modifier, and served calls get the served
 * modifier back (served), so the served library never meets the handle.
 */
public class ModifierHandle implements UiModifier {
    private static ModifierHandle companion;

    public final androidx.compose.ui.Modifier served;

    protected ModifierHandle(androidx.compose.ui.Modifier served) {
        this.served = served;
    }

    /** The served modifier under the copy's names; null stays null. */
    public static UiModifier of(androidx.compose.ui.Modifier modifier) {
        if (modifier == null || modifier instanceof UiModifier) {
            return (UiModifier) modifier;
        }
        return modifier == androidx.compose.ui.Modifier.Companion ? companion() : new ModifierHandle(modifier);
    }

    /** The served Modifier companion's handle. */
    public static synchronized UiModifier companion() {
        if (companion == null) {
            companion = new ModifierHandle(androidx.compose.ui.Modifier.Companion);
        }
        return companion;
    }

    /** The served modifier behind a copy name (or the served one as it is); null is the empty one. */
    public static androidx.compose.ui.Modifier served(androidx.compose.ui.Modifier modifier) {
        if (modifier == null) {
            return androidx.compose.ui.Modifier.Companion;
        }
        return modifier instanceof ModifierHandle ? ((ModifierHandle) modifier).served : modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super androidx.compose.ui.Modifier.Element, ? extends R> operation) {
        return served.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super androidx.compose.ui.Modifier.Element, ? super R, ? extends R> operation) {
        return served.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super androidx.compose.ui.Modifier.Element, Boolean> predicate) {
        return served.any(predicate);
    }

    @Override
    public boolean all(Function1<? super androidx.compose.ui.Modifier.Element, Boolean> predicate) {
        return served.all(predicate);
    }

    @Override
    public UiModifier then(androidx.compose.ui.Modifier other) {
        return of(served.then(served(other)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModifierHandle ? served.equals(((ModifierHandle) other).served) : served.equals(other);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}
