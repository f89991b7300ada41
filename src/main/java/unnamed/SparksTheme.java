package unnamed;

/**
 * The app's colours under the copy's name SparksTheme, the most derived of the theme's chain: the
 * palette AppTheme builds and hands out through ColorLocals.COLORS, with the material-like names
 * the chat and Sparks panels read.
 */
public class SparksTheme extends InlineInput2 {
    /** The app's colours local (ColorLocals.COLORS) under this name. */
    public static final h42<EcColors> colors = ColorLocals.COLORS;

    /** Text on surfaces: the secondary text colour (the Material scheme's onSurfaceVariant). */
    public final long onSurfaceVariant;
    /** Chips and badges on a surface: the surface colour. */
    public final long surfaceContainer;
    /** Destructive actions: the record colour. */
    public final long destructiveColor;

    public SparksTheme(long accent, long action, long background, long surface, long raised, long border, long selection, long text, long secondaryText, long tertiaryText, long success, long warning, long record, long brandNavy, long brandNavyDeep, long sparks, long sparksHighlight, boolean isDark) {
        super(accent, action, background, surface, raised, border, selection, text, secondaryText, tertiaryText, success, warning, record, brandNavy, brandNavyDeep, sparks, sparksHighlight, isDark);
        this.onSurfaceVariant = secondaryText;
        this.surfaceContainer = surface;
        this.destructiveColor = record;
    }
}
