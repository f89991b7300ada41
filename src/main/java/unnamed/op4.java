package unnamed;

/** The served Modifier companion (the empty modifier) under its scrambled name: op4.b. */
public interface op4 extends Modifier {
    UiModifier b = ModifierHandle.companion();
}
