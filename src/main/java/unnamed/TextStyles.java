package unnamed;

/**
 * The app's text styles under the copy's name TextStyles, the first link of the theme's style chain
 * (TextStyles, TextStyle, TypeScale): the one object that AppTheme provides through
 * ThemeStyles.TYPOGRAPHY holds the app's styles (AppTypography) and the served material3
 * typography's, under the names the Java UI reads.
 */
public class TextStyles {
    public final androidx.compose.ui.text.TextStyle caption;
    /** Titles: the app's title style. */
    public final TextStyle2 title;
    /** Headings in a panel: the app's title style. */
    public final TextStyle2 headingStyle;
    /** Notes under a panel: the app's caption style. */
    public final androidx.compose.ui.text.TextStyle noteStyle;

    TextStyles(AppTypography typography) {
        this.caption = typography.caption;
        this.title = new TextStyle2(typography.title);
        this.headingStyle = title;
        this.noteStyle = caption;
    }
}
