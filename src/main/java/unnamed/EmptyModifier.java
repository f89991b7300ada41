package unnamed;

/** The served empty Modifier under the copy's name. */
public interface EmptyModifier extends Modifier {
    UiModifier INSTANCE = ModifierHandle.companion();
    UiModifier instance = INSTANCE;
}
