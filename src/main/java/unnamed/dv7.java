package unnamed;

import kotlin.Unit;

/** The served Unit under the copy's scrambled name (dv7.a), as a coroutine's steps return it. */
public final class dv7 {
    public static final Unit a = Unit.INSTANCE;

    private dv7() {
    }
}
