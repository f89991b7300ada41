/*
 * Runs the confirm tap of a ban or block confirmation. Kind 9 clears pendingBan and calls
 * ChatModeration.ban with the session. Any other kind clears pendingBlock and calls
 * ChatModeration.block with onUserBlocked. Each constructor fills only the fields its path needs
 * and leaves the other one null.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * A moderation confirmation's confirm button (ChatAndMessagingUtils.ModerationActionsDialog), by
 * kind: 9 bans the author from the session's chat ("Ban"), 10 blocks them ("Block"; onUserBlocked
 * learns their id). The confirmation closes first.
 */
public final class ModerationConfirmAction implements Thunk {
    public final ModerationState moderation;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final LiveSession session;
    public final Inviter user;
    public final Consumer2 onUserBlocked;
    public final Context context;
    public final byte kind;

    /**
     * This is the ban form: it has a session, and onUserBlocked stays null because
     * ChatModeration.ban never takes it.
     */
    public ModerationConfirmAction(ModerationState moderation, CoroutineScope scope, AppContainer container, LiveSession session, Inviter user, Context context, byte kind) {
        this.moderation = moderation;
        this.scope = scope;
        this.container = container;
        this.session = session;
        this.user = user;
        this.onUserBlocked = null;
        this.context = context;
        this.kind = kind;
    }

    /**
     * This is the block form: session stays null because ChatModeration.block takes no session,
     * and onUserBlocked is passed on to it.
     */
    public ModerationConfirmAction(ModerationState moderation, CoroutineScope scope, AppContainer container, Inviter user, Consumer2 onUserBlocked, Context context, byte kind) {
        this.moderation = moderation;
        this.scope = scope;
        this.container = container;
        this.session = null;
        this.user = user;
        this.onUserBlocked = onUserBlocked;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        // Only kind 9 bans. Every other byte, not just 10, goes to the block branch.
        if (this.kind == 9) {
            // Clearing the pending state before the ChatModeration call closes the confirmation
            // even if that call throws.
            this.moderation.pendingBan.setValue(null);
            ChatModeration.ban(this.scope, this.container, this.session, this.user, this.context);
        } else {
            this.moderation.pendingBlock.setValue(null);
            ChatModeration.block(this.scope, this.container, this.user, this.onUserBlocked, this.context);
        }
        return Unit.INSTANCE;
    }
}
