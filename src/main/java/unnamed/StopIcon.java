package unnamed;

/** The Filled.Stop icon, built on first use by the code that shows it and kept here. */
public final class StopIcon {
    public static ImageVector cache;

    private StopIcon() {
    }
}
