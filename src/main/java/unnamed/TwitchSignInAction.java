package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * The Twitch destination's "Sign in with Twitch": Twitch's authorize page in the browser
 * (TwitchAuth.signInIntent, the state it keeps). The first commit makes it as the missing
 * ExternalLinkAction's kind 12.
 */
public final class TwitchSignInAction implements Thunk {
    public final Context context;

    public TwitchSignInAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.context.startActivity(TwitchAuth.INSTANCE.signInIntent());
        return Unit.INSTANCE;
    }
}
