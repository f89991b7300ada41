package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A giveaway win's claim button (kind 7 of the first commit's DispatchTask, moved out; the rest of
 * that file stays out): claims the prize (PrizeClaimCall, ApiCallContinuation kind 3 moved out), and
 * ResultStateUpdater puts the giveaway that comes back in the first state, or the error in the
 * second.
 */
public final class PrizeClaimAction implements Thunk {
  public final byte kind;
  public final Object scope;
  public final Object stateA;
  public final Object stateB;
  public final Object repository;
  public final Object context;
  public final Object params;

  public PrizeClaimAction(AppContainer repository, Giveaway context, PrizeWin params, CoroutineScope scope, StateValue stateA, StateValue stateB) {
    this.kind = 7;
    this.repository = repository;
    this.context = context;
    this.params = params;
    this.scope = scope;
    this.stateA = stateA;
    this.stateB = stateB;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object run() {
    Object done = kotlin.Unit.INSTANCE;
    switch (kind) {
        case 7: {
          AppContainer app = (AppContainer) repository;
          Giveaway giveaway = (Giveaway) context;
          PrizeWin draft = (PrizeWin) params;
          CoroutineScope taskScope = (CoroutineScope) scope;
          StateValue first = (StateValue) stateA;
          StateValue second = (StateValue) stateB;
          // ResultStateUpdater gets the call and both states; kind 8 uses the same pair with a
          // different call.
          // The call is ApiCallContinuation kind 3, moved out as PrizeClaimCall.
          PrizeClaimCall call = new PrizeClaimCall(app, giveaway, draft);
          ResultStateUpdater updater = new ResultStateUpdater(call, (MutableState) first, (MutableState) second);
          Builders.launch(taskScope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                  updater.updateGiveaway(taskScope, continuation), 3);
          return done;
        }
        default:
          return done;
    }
  }
}
