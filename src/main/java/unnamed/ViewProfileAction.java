package unnamed;

import kotlin.Unit;

/** The message sheet's "View profile" (kind 13): the sheet closes and the author's profile opens ("user/{id}"). */
public final class ViewProfileAction implements Thunk {
    public final Thunk onDismiss;
    public final CohostSink navigator;
    public final Inviter user;
    public final byte kind;

    public ViewProfileAction(Thunk onDismiss, CohostSink navigator, Inviter user, byte kind) {
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        this.onDismiss.invoke();
        this.navigator.navigate("user/" + this.user.id, null, null);
        return Unit.INSTANCE;
    }
}
