package unnamed;

/** The copy's Slot where it names the composer: a subclass in the chain Composer, UiComposer, Slot, ox2. */
public class Slot extends UiComposer {
    Slot(androidx.compose.runtime.Composer served) {
        super(served);
    }
}
