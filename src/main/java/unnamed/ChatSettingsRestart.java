package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ChatAndMessagingUtils.ChatSettingsContent, the chat settings sheet, with the arguments it first ran with. */
public final class ChatSettingsRestart implements Function2<Composer, Integer, Unit> {
    public final LiveSession session;
    public final boolean editable;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final CohostSink cohostSink;
    public final Thunk onDismiss;
    public final Consumer2 onSessionChanged;
    public final int changed;

    public ChatSettingsRestart(LiveSession session, boolean editable, kotlinx.coroutines.CoroutineScope coroutineScope, CohostSink cohostSink, Thunk onDismiss, Consumer2 onSessionChanged, int changed) {
        this.session = session;
        this.editable = editable;
        this.coroutineScope = coroutineScope;
        this.cohostSink = cohostSink;
        this.onDismiss = onDismiss;
        this.onSessionChanged = onSessionChanged;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        ChatAndMessagingUtils.ChatSettingsContent(this.session, this.editable, this.coroutineScope, this.cohostSink, this.onDismiss, this.onSessionChanged, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
