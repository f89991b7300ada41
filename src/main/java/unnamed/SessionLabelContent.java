package unnamed;

/**
 * The label of a session menu's item that names the session's host (JoinFormLambda kind 1, kind 1
 * here), under its name there: ResetAction's "Block @" and the host's username.
 */
public final class SessionLabelContent extends ResetAction {
    public SessionLabelContent(LiveSession session, byte kind) {
        super(session, kind);
    }
}
