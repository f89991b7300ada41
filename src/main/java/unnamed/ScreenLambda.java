package unnamed;

/**
 * A no-argument action that opens a screen, one class chosen by kind. Kind 9 is the Sparks links'
 * "History" (SettingsScreenLambda's default kind): it opens "sparksHistory".
 */
public final class ScreenLambda implements Thunk {
    public final ComposeModifier navigator;
    public final byte kind;

    public ScreenLambda(ComposeModifier navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
                ComposeModifier.navigateTo(navigator, "sparksHistory");
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
