package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * "Show co-hosts in my stream" on "cohostManage/{id}" (LiveFeatureContent kind 0, kind 2 here):
 * the switch's new value goes to the shown state; on, the host joins the live session's room with
 * the microphone only, so the co-hosts' cameras show as bubbles and hear the host (CohostApi.kt's
 * showCohostBubbles, whose failure goes to the error state); off, the host leaves the room.
 */
public final class CohostBubbleAction implements Action {
    public final byte kind;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState error;
    public final AppContainer container;
    public final String liveId;
    public final MutableState shown;

    public CohostBubbleAction(Context context, CoroutineScope scope, MutableState error, AppContainer container, String liveId, MutableState shown, byte kind) {
        this.kind = kind;
        this.context = context;
        this.scope = scope;
        this.error = error;
        this.container = container;
        this.liveId = liveId;
        this.shown = shown;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        boolean on = ((Boolean) value).booleanValue();
        shown.setValue(Boolean.valueOf(on));
        if (on) {
            androidx.compose.runtime.MutableState message = (androidx.compose.runtime.MutableState) StateHandle.unwrap(error);
            Builders.launch(scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                    CohostApiKt.showCohostBubbles(context, container, liveId, message, continuation), 3);
        } else {
            RoomManager.INSTANCE.disconnect();
        }
        return kotlin.Unit.INSTANCE;
    }
}
