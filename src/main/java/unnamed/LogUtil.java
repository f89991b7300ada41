package unnamed;

/** The Outlined.Timer icon, built on first use by the editor's trim panel (TimerIconPainter), which keeps it here. */
public final class LogUtil {
    public static ImageVector timerIcon;

    private LogUtil() {
    }

    /** The Filled.Notifications icon, built on first use by the activity bell (OverlayEditorLambda kind 20). */
    static ImageVector notificationsIcon;
}
