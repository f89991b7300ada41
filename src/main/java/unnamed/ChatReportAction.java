package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The chat message report's reason chosen (ChatAndMessagingUtils.ModerationActionsDialog's report
 * dialog; kind 6 of the first commit's PriceAction, which ChatAndMessagingUtils builds under the
 * name ReportAction, moved out; the rest of that file stays out): the dialog closes and the message
 * is reported with the reason. Its coroutine block (ActionTask kind 12) is the first commit's
 * reportContent (SocialScreens.kt): the thanks, or the error, as a toast.
 */
public final class ChatReportAction implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ChatReportAction(ModerationState token, CoroutineScope tokenizedParts, AppContainer match, ShareItem parsePagedResponse, Context url, byte kind) {
        this.first = token;
        this.second = tokenizedParts;
        this.third = match;
        this.fourth = parsePagedResponse;
        this.fifth = url;
    }

    @Override
    public final Object invoke(Object p) {
        final String text = (String) p;
        text.getClass();
        ((ModerationState) this.first).pendingShare.setValue(null);
        // ActionTask kind 12's block, as reportContent holds it.
        final AppContainer container = (AppContainer) this.third;
        final ShareItem message = (ShareItem) this.fourth;
        final Context context = (Context) this.fifth;
        Builders.launch((CoroutineScope) this.second, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                SocialScreensKt.reportContent(container, message, text, context, continuation), 3);
        return Unit.INSTANCE;
    }
}
