package unnamed;

/**
 * A no-argument action that opens a route, one class chosen by kind. Kind 8 is the invite card's
 * button while a friend's code may still be entered (SettingsScreenLambda kind 8): it opens the
 * claim screen, as one typed there ("manual").
 */
public final class NavigatorLambda implements Thunk {
    public final ComposeModifier navigator;
    public final byte kind;

    public NavigatorLambda(ComposeModifier navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                ComposeModifier.navigateTo(navigator, InviteRoutes.claimRoute(null, "manual"));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
