/*
 * Turns one change to a chat setting into a server update for a live session. invoke reads mode to
 * pick the setting and builds a one-entry JSON body under that setting's key. It also makes a
 * LiveSession copy carrying the new value, then hands the key, body, copy and all captured states
 * to ChatAndMessagingUtils.updateSetting. The current session is read from sessionState on each
 * call, so sessionState must hold a non-null LiveSession.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ChatSettingUpdater implements Action {
    public final byte mode;
    public final qt4 sessionState;
    public final cc1 scope;
    public final qt4 progressState;
    public final qt4 resultState;
    public final AppContainer container;
    public final LiveSession session;
    public final PageCallback callback;
    public final String id;
    public final Action action;
    public final Context context;

    public ChatSettingUpdater(qt4 sessionState, cc1 scope, qt4 progressState, qt4 resultState, AppContainer container, LiveSession session, PageCallback callback, String id, Action action, Context context, byte mode) {
        this.mode = mode;
        this.sessionState = sessionState;
        this.scope = scope;
        this.progressState = progressState;
        this.resultState = resultState;
        this.container = container;
        this.session = session;
        this.callback = callback;
        this.id = id;
        this.action = action;
        this.context = context;
    }

    // mode selects which chat setting is sent and applied to the session
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // Modes 0, 2 and the default expect a Boolean, and mode 1 expects an Integer.
                // Unboxing a null argument throws.
                Boolean value = (Boolean) obj;
                boolean booleanValue = value;
                Map map = new LinkedHashMap<>();
                JsonPrimitive primitive = Descriptors.booleanPrimitive(value);
                map.put("chatEnabled", primitive);
                JsonObject body = new JsonObject(map);
                // The copy uses the same arguments ChatEventReducer applies on chat_disabled, but
                // with the requested value in place of false, so the body and the copy describe
                // the same change.
                LiveSession updated = LiveSession.copy((LiveSession) this.sessionState.getValue(), booleanValue, 0, false, false, 134215679);
                ChatAndMessagingUtils.updateSetting(this.scope, this.progressState, this.sessionState, this.resultState, this.container, this.session, this.callback, this.id, this.action, this.context, "chatEnabled", body, updated, (String) null);
                return dv7.a;
            }
            case 1: {
                Integer value = (Integer) obj;
                int intValue = value;
                // Choosing the current slow-mode interval sends nothing. For example, picking 30
                // when the session already has 30 returns at once, and only a different value
                // triggers an update.
                if (intValue != ((LiveSession) this.sessionState.getValue()).slowModeSeconds) {
                    Map map = new LinkedHashMap<>();
                    JsonPrimitive primitive = Descriptors.numberPrimitive(value);
                    map.put("slowModeSeconds", primitive);
                    JsonObject body = new JsonObject(map);
                    LiveSession updated = LiveSession.copy((LiveSession) this.sessionState.getValue(), false, intValue, false, false, 134213631);
                    ChatAndMessagingUtils.updateSetting(this.scope, this.progressState, this.sessionState, this.resultState, this.container, this.session, this.callback, this.id, this.action, this.context, "slowModeSeconds", body, updated, (String) null);
                }
                return dv7.a;
            }
            case 2: {
                Boolean value = (Boolean) obj;
                boolean booleanValue = value;
                Map map = new LinkedHashMap<>();
                JsonPrimitive primitive = Descriptors.booleanPrimitive(value);
                map.put("followersOnlyChat", primitive);
                JsonObject body = new JsonObject(map);
                // Follows the same argument pattern as ChatEventReducer's followers_only copy,
                // with the chosen value in place of true.
                LiveSession updated = LiveSession.copy((LiveSession) this.sessionState.getValue(), false, 0, booleanValue, false, 134209535);
                ChatAndMessagingUtils.updateSetting(this.scope, this.progressState, this.sessionState, this.resultState, this.container, this.session, this.callback, this.id, this.action, this.context, "followersOnlyChat", body, updated, (String) null);
                return dv7.a;
            }
            // Any mode value other than 0, 1 or 2 updates sparksEnabled.
            default: {
                Boolean value = (Boolean) obj;
                boolean booleanValue = value;
                Map map = new LinkedHashMap<>();
                JsonPrimitive primitive = Descriptors.booleanPrimitive(value);
                map.put("sparksEnabled", primitive);
                JsonObject body = new JsonObject(map);
                LiveSession updated = LiveSession.copy((LiveSession) this.sessionState.getValue(), false, 0, false, booleanValue, 133693439);
                ChatAndMessagingUtils.updateSetting(this.scope, this.progressState, this.sessionState, this.resultState, this.container, this.session, this.callback, this.id, this.action, this.context, "sparksEnabled", body, updated, (String) null);
                return dv7.a;
            }
        }
    }
}
