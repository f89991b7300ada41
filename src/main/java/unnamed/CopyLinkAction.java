package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * A live session menu's Copy link (DispatchTask kind 12, moved out; JoinFormLambda kind 1 builds
 * it, LiveSessionMenu.kt runs it): the menu closes, the link goes on the clipboard, the share is
 * recorded (ShareLog) and the message state says "Link copied".
 */
public final class CopyLinkAction implements Thunk {
  public final Object scope;
  public final Object stateA;
  public final Object stateB;
  public final Object repository;
  public final Object context;
  public final Object params;

  public CopyLinkAction(Context context, String scope, AppContainer repository, LiveSession params, StateValue stateA, StateValue stateB) {
    this.context = context;
    this.scope = scope;
    this.repository = repository;
    this.params = params;
    this.stateA = stateA;
    this.stateB = stateB;
  }

  @Override
  public final Object run() {
    Object done = kotlin.Unit.INSTANCE;
    Context appContext = (Context) context;
    String link = (String) scope;
    AppContainer app = (AppContainer) repository;
    LiveSession session = (LiveSession) params;
    StateValue menu = (StateValue) stateA;
    StateValue message = (StateValue) stateB;
    // Same flow as kind 2, but the confirmation goes into the message state instead of a
    // callback.
    StreamDialogs.setVisible(menu, false);
    appContext.getSystemService(ClipboardManager.class)
        .setPrimaryClip(ClipData.newPlainText("StreamNest Past stream", link));
    ShareLog.record(app, "live", session.id);
    message.setValue("Link copied");
    return done;
  }
}
