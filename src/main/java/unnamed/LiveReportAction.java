package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A live session's report reason chosen (the session menu's "Report stream" dialog; kind 9 of the
 * first commit's PriceAction, moved out; the rest of that file stays out): the dialog closes and
 * the session is reported with the reason. Its coroutine block (ActionTask kind 16) is the first
 * commit's reportLive (moved out of SuspendStateMachine.kt to SocialScreens.kt), whose thanks go
 * to the message state; a failed report leaves it as it was.
 */
public final class LiveReportAction implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public LiveReportAction(CoroutineScope saveResult, MutableState shared, AppContainer second, LiveSession first, MutableState deserializeSupplier) {
        this.first = saveResult;
        this.fifth = shared;
        this.second = second;
        this.third = first;
        this.fourth = deserializeSupplier;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object p) {
        final String text = (String) p;
        text.getClass();
        ((MutableState) this.fifth).setValue(Boolean.FALSE);
        // ActionTask kind 16's block, as reportLive holds it.
        final AppContainer container = (AppContainer) this.second;
        final LiveSession live = (LiveSession) this.third;
        final androidx.compose.runtime.MutableState<String> message = (androidx.compose.runtime.MutableState<String>) StateHandle.unwrap(this.fourth);
        Builders.launch((CoroutineScope) this.first, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                SocialScreensKt.reportLive(container, live, text, message, continuation), 3);
        return Unit.INSTANCE;
    }
}
