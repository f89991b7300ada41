package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The chat message report's reason chosen (kind 6, ChatAndMessagingUtils.ModerationActionsDialog's
 * report dialog): the dialog closes and the message is reported with it. ChatAndMessagingUtils
 * names it ReportAction, the name the build's session-menu share keeps.
 */
public final class ChatReportAction implements Consumer2 {
    public final ModerationState moderation;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final ShareItem message;
    public final Context context;
    public final byte kind;

    public ChatReportAction(ModerationState moderation, CoroutineScope scope, AppContainer container, ShareItem message, Context context, byte kind) {
        this.moderation = moderation;
        this.scope = scope;
        this.container = container;
        this.message = message;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object reason) {
        this.moderation.pendingReport.setValue(null);
        ChatModeration.report(this.scope, this.container, this.message, String.valueOf(reason), this.context);
        return Unit.INSTANCE;
    }
}
