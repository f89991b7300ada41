package unnamed;

/**
 * A no-argument action that sends a signed-out user to sign in, one class chosen by kind. Kind 1 is
 * the sign-in card's button: it opens "signin".
 */
public final class OpenSignInAction implements Thunk {
    public final ComposeModifier navigator;
    public final byte kind;

    public OpenSignInAction(ComposeModifier navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                ComposeModifier.navigateTo(navigator, "signin");
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
