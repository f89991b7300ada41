/*
 * Makes the message author a moderator, or removes that role, from the chat message sheet. run
 * first closes the sheet through onDismiss. It then passes everything to
 * ChatModeration.setModerator, which also receives store and hostId for the host's kept list.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/** The message sheet's "Make moderator" or "Remove moderator": the sheet closes and the author's role changes; the host's kept list follows. */
public final class ModeratorToggleAction implements Thunk {
    public final Thunk onDismiss;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final LiveSession session;
    public final Inviter user;
    /**
     * When true, the author is made a moderator. When false, the author's moderator role is
     * removed.
     */
    public final boolean makeModerator;
    public final PageCallback store;
    public final String hostId;
    public final Context context;

    public ModeratorToggleAction(Thunk onDismiss, CoroutineScope scope, AppContainer container, LiveSession session, Inviter user, boolean makeModerator, PageCallback store, String hostId, Context context) {
        this.onDismiss = onDismiss;
        this.scope = scope;
        this.container = container;
        this.session = session;
        this.user = user;
        this.makeModerator = makeModerator;
        this.store = store;
        this.hostId = hostId;
        this.context = context;
    }

    @Override
    public final Object run() {
        // The sheet closes before setModerator starts, so it is gone even if setModerator throws.
        this.onDismiss.invoke();
        ChatModeration.setModerator(this.scope, this.container, this.session, this.user, this.makeModerator, this.store, this.hostId, this.context);
        return Unit.INSTANCE;
    }
}
