package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Twitch destination's "Sign out of Twitch": forgets the Twitch token and channel
 * (TwitchAuth.signOut). The first commit makes it as SessionAction(scope, kind 1), which is
 * another type than the build's SessionAction (the live menu's items); the screen's scope it
 * takes is kept, the sign-out needs none.
 */
public final class TwitchSignOutAction implements Thunk {
    public final CoroutineScope scope;

    public TwitchSignOutAction(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        TwitchAuth.INSTANCE.signOut();
        return Unit.INSTANCE;
    }
}
