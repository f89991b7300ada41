package unnamed;

import kotlin.Unit;

/**
 * The chat message sheet's "View profile" (MessageActionsContent builds it under this name): kind 13
 * of the first commit's ActionRunner2, moved out; the rest of that file stays out. The click
 * callback (the sheet's dismiss) runs, then the author's profile opens ("user/{id}"). first is the
 * callback, second the navigator (the app's ComposeModifier, passed as CohostSink), third the author.
 */
public final class ViewProfileAction implements Thunk {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewProfileAction(Thunk onDismiss, CohostSink navigator, Inviter user, byte kind) {
        this.kind = kind;
        this.first = onDismiss;
        this.second = navigator;
        this.third = user;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        Thunk onClick = (Thunk) first;
        ComposeModifier navigator = (ComposeModifier) second;
        Inviter inviter = (Inviter) third;
        // The click callback always runs before navigation.
        onClick.invoke();
        Constants.navigateWithId("user/", inviter.id, navigator);
        return unit;
    }
}
