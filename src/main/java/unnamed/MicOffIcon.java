package unnamed;

/** The Filled.MicOff icon, built on first use by the code that shows it and kept here. */
public final class MicOffIcon {
    public static ImageVector cache;

    private MicOffIcon() {
    }
}
