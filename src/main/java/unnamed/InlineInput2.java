package unnamed;

/**
 * The app's colours under the copy's name InlineInput2 (a link of the theme's chain, between i52
 * and SparksTheme), with the colour that a destructive label reads as resolve.
 */
public class InlineInput2 extends i52 {
    /** A destructive action's label ("Delete"): the record colour. */
    public final long resolve;

    public InlineInput2(long accent, long action, long background, long surface, long raised, long border, long selection, long text, long secondaryText, long tertiaryText, long success, long warning, long record, long brandNavy, long brandNavyDeep, long sparks, long sparksHighlight, boolean isDark) {
        super(accent, action, background, surface, raised, border, selection, text, secondaryText, tertiaryText, success, warning, record, brandNavy, brandNavyDeep, sparks, sparksHighlight, isDark);
        this.resolve = record;
    }
}
