package unnamed;

import android.content.Context;

/**
 * A session menu's share (JoinFormLambda kind 1, kind 1 here), under its name there: ReportAction's
 * "Share live link", which closes the menu and offers the session's link in the share sheet.
 */
public final class ContextMenuAction extends ReportAction {
    public ContextMenuAction(Context context, String shareUrl, LiveSession session, MutableState menuState, byte kind) {
        super(context, shareUrl, session, menuState, kind);
    }
}
