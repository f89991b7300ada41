/*
 * Lets Compose run ChatAndMessagingUtils.ModerationActionsDialog again with the same arguments
 * when its scope is invalidated. The constructor records the arguments and the changed flags from
 * the first run. invoke calls the dialog again with a fresh composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ChatAndMessagingUtils.ModerationActionsDialog, the chat's moderation sheet and its confirmations, with the arguments it first ran with. */
public final class ModerationRestart implements Function2<Composer, Integer, Unit> {
    public final ModerationState moderation;
    public final LiveSession session;
    public final boolean readOnly;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final CohostSink cohostSink;
    public final Consumer2 onProfileAction;
    public final Consumer2 onUserBlocked;
    /**
     * These are the changed flags of the first call, and every restart reuses them.
     */
    public final int changed;

    public ModerationRestart(ModerationState moderation, LiveSession session, boolean readOnly, kotlinx.coroutines.CoroutineScope coroutineScope, CohostSink cohostSink, Consumer2 onProfileAction, Consumer2 onUserBlocked, int changed) {
        this.moderation = moderation;
        this.session = session;
        this.readOnly = readOnly;
        this.coroutineScope = coroutineScope;
        this.cohostSink = cohostSink;
        this.onProfileAction = onProfileAction;
        this.onUserBlocked = onUserBlocked;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // ORing in 1 sets bit 0, which the skip checks in these composables read as a forced run,
        // so a restart redraws instead of skipping. RecomposeScope.updateChangedFlags adjusts the
        // flags before they are passed on.
        ChatAndMessagingUtils.ModerationActionsDialog(this.moderation, this.session, this.readOnly, this.coroutineScope, this.cohostSink, this.onProfileAction, this.onUserBlocked, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
