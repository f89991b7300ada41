package unnamed;

/**
 * A session menu's item for its host that opens a route (JoinFormLambda kind 1, kind 3 here), under
 * its name there: SessionAction's, which closes the menu and opens the Quick clip of the session's
 * past stream ("quickClip/{id}") through the navigator (ScreenActions, ComposeModifier's other name).
 */
public final class HostMenuAction extends SessionAction {
    public HostMenuAction(ScreenActions actions, LiveSession session, MutableState menuState, byte kind) {
        super((ComposeModifier) actions, session, menuState, kind);
    }
}
