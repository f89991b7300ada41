package unnamed;

import kotlin.Unit;

/**
 * The comments sheet's "Sign in to comment" (kind 28, CommentsContent kind 0 without an account):
 * the sheet closes and the sign-in screen opens ("signin").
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
        this.onDismiss.invoke();
        ComposeModifier.navigateTo(this.navigator, "signin");
        return Unit.INSTANCE;
    }
}
