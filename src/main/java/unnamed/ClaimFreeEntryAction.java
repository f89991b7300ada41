package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The button that takes today's free entries in the giveaway (ContentLambda kind 2's BoostAction
 * kind 3; the build's BoostAction is the boost errors' enum, so this one has its own name): claims
 * them (Giveaways.kt's claimFreeEntry), and ResultStateUpdater puts the giveaway that comes back
 * in the first state, or the error in the second.
 */
public final class ClaimFreeEntryAction implements Thunk {
    public final CoroutineScope scope;
    public final AppContainer container;
    public final Giveaway giveaway;
    public final MutableState shown;
    public final MutableState error;

    public ClaimFreeEntryAction(CoroutineScope scope, AppContainer container, Giveaway giveaway, MutableState shown, MutableState error) {
        this.scope = scope;
        this.container = container;
        this.giveaway = giveaway;
        this.shown = shown;
        this.error = error;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        AppContainer app = this.container;
        Giveaway current = this.giveaway;
        CoroutineScope taskScope = this.scope;
        Function1<kotlin.coroutines.Continuation<Object>, Object> call = continuation -> Giveaways.claimFreeEntry(app.getApi(), current, continuation);
        ResultStateUpdater updater = new ResultStateUpdater(call, this.shown, this.error);
        Builders.launch(taskScope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                updater.updateGiveaway(taskScope, continuation), 3);
        return kotlin.Unit.INSTANCE;
    }
}
