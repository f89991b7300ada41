package unnamed;

/** The Filled.Mic icon, built on first use by the code that shows it and kept here. */
public final class MicIcon {
    public static ImageVector cache;

    private MicIcon() {
    }
}
