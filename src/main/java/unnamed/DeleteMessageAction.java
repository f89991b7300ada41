package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/** The message sheet's "Delete message": the sheet closes and the message is deleted from the chat; onDeleted learns its id. */
public final class DeleteMessageAction implements Thunk {
    public final Thunk onDismiss;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final LiveSession session;
    public final ShareItem message;
    public final Consumer2 onDeleted;
    public final Context context;

    public DeleteMessageAction(Thunk onDismiss, CoroutineScope scope, AppContainer container, LiveSession session, ShareItem message, Consumer2 onDeleted, Context context) {
        this.onDismiss = onDismiss;
        this.scope = scope;
        this.container = container;
        this.session = session;
        this.message = message;
        this.onDeleted = onDeleted;
        this.context = context;
    }

    @Override
    public final Object run() {
        this.onDismiss.invoke();
        ChatModeration.delete(this.scope, this.container, this.session, this.message, this.onDeleted, this.context);
        return Unit.INSTANCE;
    }
}
