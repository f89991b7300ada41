package unnamed;

import kotlin.Unit;

/**
 * The live session menu's items that open a route (DebugSettingsContent): the menu closes, then
 * kind 0 opens the session's boost for its host ("boost/stream/{id}"), kind 1 the host's profile
 * ("user/{id}") and kind 2 the Quick clip of an ended session's past stream ("quickClip/{id}").
 */
public class SessionAction implements Thunk {
    public final ComposeModifier navigator;
    public final LiveSession session;
    public final MutableState menuState;
    public final byte kind;

    public SessionAction(ComposeModifier navigator, LiveSession session, MutableState menuState, byte kind) {
        this.navigator = navigator;
        this.session = session;
        this.menuState = menuState;
        this.kind = kind;
    }

    @Override
    public Object run() {
        this.menuState.setValue(Boolean.FALSE);
        switch (this.kind) {
            case 0:
                ComposeModifier.navigateTo(this.navigator, "boost/stream/" + this.session.id);
                break;
            case 1:
                NavigationHelper.navigateToPath("user/", this.session.host.id, this.navigator);
                break;
            default:
                ComposeModifier.navigateTo(this.navigator, "quickClip/" + this.session.id);
                break;
        }
        return Unit.INSTANCE;
    }
}
