package unnamed;

/**
 * The copy's UiComposer, another name of the Java UI's Composer: a subclass in the chain Composer,
 * UiComposer, Slot, ox2, so that the composer the served runtime hands over (Composer.of makes an
 * ox2) passes every cast. Its members are Composer's, handed on to the served composer.
 */
public class UiComposer extends Composer {
    UiComposer(androidx.compose.runtime.Composer served) {
        super(served);
    }
}
