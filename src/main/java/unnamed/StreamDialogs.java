package unnamed;

/** Shows or hides a stream screen's menu or dialog, kept in a state (CopyLinkAction closes its menu). */
public final class StreamDialogs {
    private StreamDialogs() {
    }

    public static void setVisible(StateValue state, boolean visible) {
        state.setValue(visible);
    }
}
