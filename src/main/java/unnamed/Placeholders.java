package unnamed;

/**
 * The placeholder of OverlayEditorLambda kind 10's text field ("Up to 160 characters"): no file
 * gives its text, and no app code builds that kind (a compile-only name).
 */
final class Placeholders {
    private Placeholders() {
    }

    static ComposableContent textHint;
}
