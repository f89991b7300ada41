package unnamed;

/** The app's colours under the copy's scrambled name (the theme's chain); its letters are EcColors'. */
public class i52 extends ColorPalette {
    public i52(long accent, long action, long background, long surface, long raised, long border, long selection, long text, long secondaryText, long tertiaryText, long success, long warning, long record, long brandNavy, long brandNavyDeep, long sparks, long sparksHighlight, boolean isDark) {
        super(accent, action, background, surface, raised, border, selection, text, secondaryText, tertiaryText, success, warning, record, brandNavy, brandNavyDeep, sparks, sparksHighlight, isDark);
    }
}
