package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The giveaway join form's "Join the giveaway" (DispatchTask kind 8, moved out; JoinFormLambda
 * kind 0 builds it): joins from the place chosen (submitGiveawayOption, ApiCallContinuation kind 4;
 * the form enables the button only once the age and the Official Rules are ticked, so both go as
 * given) and hands the giveaway that comes back, or the failure's message, to the two states
 * (ResultStateUpdater.updateGiveaway).
 */
public final class GiveawayJoinAction implements Thunk {
  public final Object scope;
  public final Object stateA;
  public final Object stateB;
  public final Object repository;
  public final Object context;
  public final Object params;

  public GiveawayJoinAction(MutableState stateA, AppContainer repository, Giveaway context, CoroutineScope scope, MutableState stateB, MutableState params) {
    this.stateA = stateA;
    this.repository = repository;
    this.context = context;
    this.scope = scope;
    this.stateB = stateB;
    this.params = params;
  }

  @Override
  public final Object run() {
    Object done = kotlin.Unit.INSTANCE;
    StateValue selected = (StateValue) stateA;
    AppContainer app = (AppContainer) repository;
    Giveaway giveaway = (Giveaway) context;
    CoroutineScope taskScope = (CoroutineScope) scope;
    MutableState first = (MutableState) stateB;
    MutableState second = (MutableState) params;
    Region entry = (Region) selected.getValue();
    // Nothing is launched when no entry is selected.
    if (entry != null) {
      Function1<Continuation<Object>, Object> call = c -> Giveaways.submitGiveawayOption(app.getApi(), giveaway, entry.place, true, true, c);
      ResultStateUpdater updater = new ResultStateUpdater((Function1) call, first, second);
      Builders.launch(taskScope, null, null, (Function2<CoroutineScope, Continuation<Object>, Object>) updater::updateGiveaway, 3);
    }
    return done;
  }
}
