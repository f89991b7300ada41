package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The clip report's reason chosen (the clip feed's report dialog; kind 3 of the first commit's
 * PriceAction, which ClipFeed.kt builds under the name ReportClipLambda, moved out; the rest of that
 * file stays out): the dialog closes and the clip is reported with the reason. Its coroutine block
 * (ActionTask kind 3) is the first commit's reportClip (SocialScreens.kt), whose thanks go to the
 * feed's message.
 */
public final class ClipReportAction implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ClipReportAction(CoroutineScope saveResult, MutableValue shared, AppContainer second, ClipItem first, Function1 deserializeSupplier, byte kind) {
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
        // ActionTask kind 3's block, as reportClip holds it.
        final AppContainer container = (AppContainer) this.second;
        final ClipItem clip = (ClipItem) this.third;
        final Function1<String, Unit> onDone = (Function1<String, Unit>) this.fourth;
        Builders.launch((CoroutineScope) this.first, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                SocialScreensKt.reportClip(container, clip, text, onDone, continuation), 3);
        return Unit.INSTANCE;
    }
}
