package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

/**
 * Sharing the account's invite: the system's share sheet with the invite's text, or its link when
 * the text is empty (kind 17 of the first commit's DispatchCallable, moved out; the rest of that
 * file stays out). first is the context, second the account's invite.
 */
public final class InviteShareAction implements Thunk {
    public final Object second;
    public final Object first;

    public InviteShareAction(Context context, InviteMe inviteMe) {
        this.first = context;
        this.second = inviteMe;
    }

    @Override
    public final Object call() {
        Context context2 = (Context) this.first;
        InviteMe inviteMe = (InviteMe) this.second;
        // An empty invite text falls back to inviteMe.fallback.
        context2.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", StringUtils.isEmpty(inviteMe.text) ? inviteMe.fallback : inviteMe.text), "Share your invite"));
        return Unit.INSTANCE;
    }
}
