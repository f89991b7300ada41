package unnamed;

/**
 * Makes the invite claim form's saved input state, chosen by kind. Kind 1 starts it at the code
 * the screen was opened with (already in its shown form), or empty without one.
 */
public final class ClaimCodeAction implements ClickAction {
    public final String initialCode;
    public final byte kind;

    public ClaimCodeAction(String initialCode, byte kind) {
        this.initialCode = initialCode;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(this.initialCode != null ? this.initialCode : "");
    }
}
