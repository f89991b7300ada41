package unnamed;

/**
 * The contents of OverlayEditorLambda's buttons of kinds 6 and 7: no file gives what they show,
 * and no app code builds those kinds (compile-only names).
 */
final class IconSet {
    private IconSet() {
    }

    static ComposableContent primaryIcon;
    static ComposableContent secondaryIcon;
}
