package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * The message sheet's "Delete message" (MessageActionsContent builds it under this name): kind 3 of
 * the first commit's DeferredAction2, moved out; the rest of that file stays out. It closes the
 * sheet, then launches DeleteMessageTask (BackgroundAction kind 7, moved out), which deletes the
 * message from the session's chat. The scope and the callback are declared as the CoroutineScope
 * and Consumer2 that MessageActionsContent holds (the copy's cc1 and Action: the live chat hands
 * it those).
 */
public final class DeleteMessageAction implements Thunk {
    public final Object scope;
    public final Object state;
    public final Object input;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object callback;

    public DeleteMessageAction(Thunk state, CoroutineScope scope, AppContainer container, LiveSession input, ShareItem payload, Consumer2 callback, Context extra) {
        this.state = state;
        this.scope = scope;
        this.target = container;
        this.input = input;
        this.payload = payload;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object run() {
        dv7 unit = dv7.a;
        Object callback = this.callback;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        Object input = this.input;
        Object scope = this.scope;
        Object state = this.state;
        Thunk before = (Thunk)state;
        cc1 coroutineScope = (cc1)scope;
        AppContainer container = (AppContainer)target;
        LiveSession session = (LiveSession)input;
        ShareItem shareItem = (ShareItem)payload;
        Action action = (Action)callback;
        Context context = (Context)extra;
        // before runs synchronously, so its effects happen before the coroutine is
        // launched.
        before.run();
        Launchers.launch(coroutineScope, null, null, new DeleteMessageTask(container, session, shareItem, action, context, null, (byte) 7), 3);
        return unit;
    }
}
