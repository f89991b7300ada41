package unnamed;

import android.content.Context;

/**
 * Sharing a live session: the system's share sheet with the session's share link, or one built
 * from its id when the server gave none (kind 2 of the first commit's TaskDispatcher, moved out;
 * the rest of that file stays out). The live session menu's "Share live link" (ReportAction) runs
 * it. first is the context, second the session shared.
 */
public final class LiveShareAction implements Thunk {
    public final Object first;
    public final Object second;

    public LiveShareAction(Context context, LiveSession session) {
        this.first = context;
        this.second = session;
    }

    @Override
    public final Object compute() {
        Object prev;
        Context ctx = (Context) first;
        LiveSession session = (LiveSession) second;
        String link = session.shareUrl;
        // Without a server-provided share link, a fallback link is built from the session
        // id.
        if (link == null) {
            link = HashMix.concat("https://app.example/live/", session.id);
        }
        String string = link;
        Dimens.openShareSheet(ctx, string, "Share link", "live", session.id);
        prev = UnitValue.INSTANCE;
        return prev;
    }
}
