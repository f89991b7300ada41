package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The co-host search's last button on "cohostManage/{id}": shares a co-host link to the live
 * session (CohostSearchPanel builds it under this name). Its work is CohostApi.kt's
 * shareCohostLink, which the first commit holds in SuspendStateMachine.kt; a failure goes to the
 * state it is given.
 */
public final class SubmitWorkAction implements Thunk {
    public final CoroutineScope scope;
    public final AppContainer container;
    public final String liveId;
    public final Context context;
    public final MutableState message;

    public SubmitWorkAction(CoroutineScope scope, AppContainer container, String liveId, Context context, MutableState message) {
        this.scope = scope;
        this.container = container;
        this.liveId = liveId;
        this.context = context;
        this.message = message;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object run() {
        androidx.compose.runtime.MutableState shown = (androidx.compose.runtime.MutableState) StateHandle.unwrap(message);
        Builders.launch(scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                CohostApiKt.shareCohostLink(container, liveId, context, shown, continuation), 3);
        return kotlin.Unit.INSTANCE;
    }
}
