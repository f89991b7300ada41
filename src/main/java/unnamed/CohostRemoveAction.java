package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A listed co-host's button on "cohostManage/{id}" (kind 4 of the first commit's DispatchTask,
 * moved out; the rest of that file stays out): takes the co-host, invited or joined, off the live
 * session. Its coroutine block (RequestBlock kind 4), whose body no file gives, is CohostApi.kt's
 * removeCohostRow; the states are the live session and the error.
 */
public final class CohostRemoveAction implements Thunk {
  public final byte kind;
  public final Object scope;
  public final Object stateA;
  public final Object stateB;
  public final Object repository;
  public final Object context;
  public final Object params;

  public CohostRemoveAction(CoroutineScope scope, AppContainer repository, String context, ChannelMembership params, StateValue stateA, StateValue stateB) {
    this.kind = 4;
    this.scope = scope;
    this.repository = repository;
    this.context = context;
    this.params = params;
    this.stateA = stateA;
    this.stateB = stateB;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object run() {
    Object done = kotlin.Unit.INSTANCE;
    switch (kind) {
        case 4: {
          CoroutineScope taskScope = (CoroutineScope) scope;
          AppContainer app = (AppContainer) repository;
          String text = (String) context;
          ChannelMembership info = (ChannelMembership) params;
          StateValue first = (StateValue) stateA;
          StateValue second = (StateValue) stateB;
          androidx.compose.runtime.MutableState session = (androidx.compose.runtime.MutableState) StateHandle.unwrap(first);
          androidx.compose.runtime.MutableState error = (androidx.compose.runtime.MutableState) StateHandle.unwrap(second);
          Builders.launch(taskScope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                  CohostApiKt.removeCohostRow(app, text, info, session, error, continuation), 3);
          return done;
        }
        default:
          return done;
    }
  }
}
