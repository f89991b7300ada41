package unnamed;

/** The served empty Modifier under the copy's name. */
public interface BaseModifier extends Modifier {
    UiModifier INSTANCE = ModifierHandle.companion();
}
