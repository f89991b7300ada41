package unnamed;

/** The copy's scrambled name of the composer: a link of the chain Composer, UiComposer, Slot, ox2, ox (ox, the most derived, is what Composer.of makes). */
public class ox2 extends Slot {
    ox2(androidx.compose.runtime.Composer served) {
        super(served);
    }
}
