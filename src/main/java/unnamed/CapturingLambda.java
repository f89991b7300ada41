package unnamed;

import kotlin.Unit;

/** A person's row tapped (kind 15, ChatAndMessagingUtils.UserIdentityRow): onClick runs, then their profile opens ("user/{id}"). */
public final class CapturingLambda implements Thunk {
    public final Thunk onClick;
    public final CohostSink navigator;
    public final String userId;
    public final byte kind;

    public CapturingLambda(Thunk onClick, CohostSink navigator, String userId, byte kind) {
        this.onClick = onClick;
        this.navigator = navigator;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        this.onClick.invoke();
        this.navigator.navigate("user/" + this.userId, null, null);
        return Unit.INSTANCE;
    }
}
