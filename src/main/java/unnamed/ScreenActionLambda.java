package unnamed;

import kotlin.Unit;

/**
 * A screen's button that opens a route through the navigator: kind 7 is the giveaway's "Sign in"
 * (JoinFormLambda kind 0, signed out), which opens "signin".
 */
public final class ScreenActionLambda implements Thunk {
    public final ScreenActions actions;
    public final byte kind;

    public ScreenActionLambda(ScreenActions actions, byte kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        this.actions.navigate("signin", null, null);
        return Unit.INSTANCE;
    }
}
