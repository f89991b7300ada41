package unnamed;

/**
 * The app's colours under the copy's name ThemeColors: one link of the theme's chain (EcColors,
 * AppColors, ThemeColors, ColorPalette, i52, SparksTheme), so the one palette that AppTheme builds
 * (a SparksTheme) is an instance of each name the Java UI casts it to.
 */
public class ThemeColors extends AppColors {
    public ThemeColors(long accent, long action, long background, long surface, long raised, long border, long selection, long text, long secondaryText, long tertiaryText, long success, long warning, long record, long brandNavy, long brandNavyDeep, long sparks, long sparksHighlight, boolean isDark) {
        super(accent, action, background, surface, raised, border, selection, text, secondaryText, tertiaryText, success, warning, record, brandNavy, brandNavyDeep, sparks, sparksHighlight, isDark);
    }
}
