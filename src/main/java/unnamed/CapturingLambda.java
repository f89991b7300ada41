package unnamed;

import kotlin.Unit;

/**
 * A person's row tapped (ChatAndMessagingUtils.UserIdentityRow builds it under this name): kind 15
 * of the first commit's ActionRunner2, moved out; the rest of that file stays out. onClick runs,
 * then their profile opens ("user/{id}"). first is onClick, second the navigator (the app's
 * ComposeModifier, passed as CohostSink), third the user's id.
 */
public final class CapturingLambda implements Thunk {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CapturingLambda(Thunk onClick, CohostSink navigator, String userId, byte kind) {
        this.kind = kind;
        this.first = onClick;
        this.second = navigator;
        this.third = userId;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        Thunk onClick = (Thunk) first;
        ComposeModifier navigator = (ComposeModifier) second;
        String userId = (String) third;
        onClick.invoke();
        ComposeModifier.navigateTo(navigator, "user/" + userId);
        return unit;
    }
}
