package unnamed;

/**
 * The app's colours under the name the Java UI casts the theme's colours to. It is the same palette
 * as EcColors (AppTheme builds one of these and hands it out through ColorLocals.COLORS), plus the
 * few other names those screens read the colours by (muted and divider are EcColors').
 */
public class AppColors extends EcColors {
    /** Supporting text: the secondary text colour. */
    public final long secondary;
    /** Quiet status text: the tertiary text colour. */
    public final long subtle;

    public AppColors(long accent, long action, long background, long surface, long raised, long border, long selection, long text, long secondaryText, long tertiaryText, long success, long warning, long record, long brandNavy, long brandNavyDeep, long sparks, long sparksHighlight, boolean isDark) {
        super(accent, action, background, surface, raised, border, selection, text, secondaryText, tertiaryText, success, warning, record, brandNavy, brandNavyDeep, sparks, sparksHighlight, isDark);
        this.secondary = secondaryText;
        this.subtle = tertiaryText;
    }
}
