package unnamed;

/**
 * The comments sheet's "Sign in to comment" (CommentsContent kind 0 without an account, which
 * builds it under this name): the sheet closes and the sign-in screen opens ("signin"). Kind 28 of
 * the first commit's TaskRunner, moved out; the rest of that file stays out. first is the
 * navigator, second the sheet's dismiss.
 */
public final class CommentsInputAction implements Thunk {
    public final mv2 onDismiss;
    public final ComposeModifier navigator;
    public final byte kind;

    public CommentsInputAction(mv2 onDismiss, ComposeModifier navigator, byte kind) {
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.onDismiss;
        Object first = this.navigator;
        Thunk action = (Thunk) second;
        ComposeModifier navigator = (ComposeModifier) first;
        // The action runs before the sign-in route opens.
        action.invoke();
        ComposeModifier.openRoute(navigator, "signin");
        return unit;
    }
}
