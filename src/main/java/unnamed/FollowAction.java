package unnamed;

/**
 * A no-argument action of the social lists, one class chosen by kind. Kind 2 is the empty Live
 * now section's "Find people" (LiveNowContent): it opens "search".
 */
public final class FollowAction implements Thunk {
    public final ComposeModifier navigator;
    public final byte kind;

    public FollowAction(ComposeModifier navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                ComposeModifier.navigateTo(navigator, "search");
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
