package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A notification toggle of the settings (ContentLambda kind 1's ToggleAction, kinds 0 to 5 in the
 * rows' order: followed live, new followers, comments, likes, co-host invites, news): flips its
 * preference in the shown state at once and stores the whole set on the account; a failed store
 * puts the set back. The build's ToggleAction is another type (a state setter), so this one has
 * its own name. requestPermission is the permission request the toggles are handed with.
 */
public final class NotificationToggleAction implements Action {
    public final byte kind;
    public final AppContainer container;
    public final CoroutineScope scope;
    public final Thunk requestPermission;
    public final MutableState prefs;

    public NotificationToggleAction(byte kind, AppContainer container, CoroutineScope scope, Thunk requestPermission, MutableState prefs) {
        this.kind = kind;
        this.container = container;
        this.scope = scope;
        this.requestPermission = requestPermission;
        this.prefs = prefs;
    }

    @Override
    public final Object invoke(Object checked) {
        NotificationSettingsKt.storeNotificationToggle(this.container, this.scope, this.prefs, this.kind);
        return kotlin.Unit.INSTANCE;
    }
}
