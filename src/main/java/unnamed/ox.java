package unnamed;

/**
 * Another scrambled name of the copy's composer (MessageActionsContent casts to it, and hands it on
 * where an ox2 is taken): the most derived of the chain Composer, UiComposer, Slot, ox2, ox, what
 * Composer.of makes.
 */
public final class ox extends ox2 {
    ox(androidx.compose.runtime.Composer served) {
        super(served);
    }
}
