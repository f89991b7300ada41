package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;

/**
 * The live session menu's "Share live link" (DebugSettingsContent, kind 0): the menu closes and the
 * system's share sheet offers the session's share URL.
 */
public final class ReportAction implements Thunk {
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
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, this.shareUrl);
        this.context.startActivity(Intent.createChooser(send, "Share link"));
        return Unit.INSTANCE;
    }
}
