package unnamed;

/** The copy's scrambled name of the composer: the most derived of its names, what Composer.of makes. */
public final class ox2 extends Slot {
    ox2(androidx.compose.runtime.Composer served) {
        super(served);
    }
}
