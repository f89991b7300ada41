package unnamed;

import android.content.Context;
import kotlin.Unit;

/**
 * The live session menu's "Share live link" (DebugSettingsContent, kind 0): the menu closes and the
 * session is shared (LiveShareAction: the system's share sheet offers the session's share URL).
 */
public class ReportAction implements Thunk {
    public final Context context;
    public final String shareUrl;
    public final LiveSession session;
    public final MutableState menuState;
    public final byte kind;

    public ReportAction(Context context, String shareUrl, LiveSession session, MutableState menuState, byte kind) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.session = session;
        this.menuState = menuState;
        this.kind = kind;
    }

    @Override
    public Object run() {
        this.menuState.setValue(Boolean.FALSE);
        new LiveShareAction(this.context, this.session).invoke();
        return Unit.INSTANCE;
    }
}
