/*
 * Turns a tap on a moderator's Remove into a coroutine that runs on its own. The constructor
 * captures everything removeModerator needs. run starts that call on the given scope and returns
 * at once, before the removal finishes.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A moderator's Remove in the co-host room's list (CohostModeratorList): launches the removal
 * (CohostModerators.kt's removeModerator, CoroutineAction kind 6's work) on scope; it updates the
 * kept lists under key and the shown moderators.
 */
public final class RemoveModeratorAction implements Thunk {
    /**
     * This scope owns the launched work. If it is already cancelled, the default start means the
     * removal never begins.
     */
    public final CoroutineScope scope;
    public final AppContainer container;
    public final LiveSession session;
    public final Inviter moderator;
    public final PageCallback roster;
    public final String key;
    public final Context context;
    public final MutableState moderators;

    public RemoveModeratorAction(CoroutineScope scope, AppContainer container, LiveSession session, Inviter moderator,
            PageCallback roster, String key, Context context, MutableState moderators) {
        this.scope = scope;
        this.container = container;
        this.session = session;
        this.moderator = moderator;
        this.roster = roster;
        this.key = key;
        this.context = context;
        this.moderators = moderators;
    }

    @Override
    public final Object run() {
        // The receiver scope is ignored. The coroutine's continuation goes straight to
        // removeModerator, so its suspensions and result belong to the launched coroutine.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> work = (receiver, continuation) ->
                CohostModeratorsKt.removeModerator(container, session, moderator, roster, key, context, moderators,
                        continuation);
        // With no extra context, the work runs on scope's own dispatcher. The returned Job is
        // dropped, so only cancelling scope can stop the removal.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, work);
        return Unit.INSTANCE;
    }
}
