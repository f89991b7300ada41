package unnamed;

/** The served Modifier companion, the empty modifier, under the copy's names. */
public interface ModifierCompanion extends Modifier, rp4 {
    UiModifier INSTANCE = ModifierHandle.companion();
    UiModifier instance = INSTANCE;
    UiModifier companion = INSTANCE;
    UiModifier EMPTY = INSTANCE;
    UiModifier b = INSTANCE;
    UiModifier Companion = INSTANCE;
}
