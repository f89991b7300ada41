package unnamed;

/** The served empty Modifier under the copy's name. */
public interface ModifierRoot extends Modifier {
    UiModifier INSTANCE = ModifierHandle.companion();
}
