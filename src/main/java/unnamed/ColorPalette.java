package unnamed;

/** The app's colours under the copy's name ColorPalette (the theme's chain), with the names the payout rows read. */
public class ColorPalette extends ThemeColors {
    /** Amounts that are ready: the success colour. */
    public final long positiveColor;
    /** Amounts held back: the warning colour. */
    public final long warningColor;
    /** Notes under the amounts: the tertiary text colour. */
    public final long mutedColor;

    /** Muted labels (ActionDispatcher's "Go back", "Following"): AppPalette's tertiary text colour, packed. */
    public static final long MUTED = 0xFF676F79L << 32;
    /** A material icon path's default fill (SolidColor(Color.Black)) under the theme's name. */
    public static final long DEFAULT = ColorValues.black;

    public ColorPalette(long accent, long action, long background, long surface, long raised, long border, long selection, long text, long secondaryText, long tertiaryText, long success, long warning, long record, long brandNavy, long brandNavyDeep, long sparks, long sparksHighlight, boolean isDark) {
        super(accent, action, background, surface, raised, border, selection, text, secondaryText, tertiaryText, success, warning, record, brandNavy, brandNavyDeep, sparks, sparksHighlight, isDark);
        this.positiveColor = success;
        this.warningColor = warning;
        this.mutedColor = tertiaryText;
    }
}
