package unnamed;

/**
 * A no-argument action that opens a route of the social hub, one class chosen by kind. Kind 28 is
 * the suggested people's "See all": it opens "suggested".
 */
public final class ShowSuggestionsAction implements Thunk {
    public final ComposeModifier navigator;
    public final byte kind;

    public ShowSuggestionsAction(ComposeModifier navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 28:
                ComposeModifier.navigateTo(navigator, "suggested");
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
