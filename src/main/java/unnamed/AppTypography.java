package unnamed;

import androidx.compose.ui.text.TextStyle;

/** The app's text styles, which the screens read through TypographyLocals.typography. */
public final class AppTypography {
    public final TextStyle title;
    public final TextStyle label;
    public final TextStyle caption;
    public final TextStyle small;

    public AppTypography(TextStyle title, TextStyle label, TextStyle caption, TextStyle small) {
        this.title = title;
        this.label = label;
        this.caption = caption;
        this.small = small;
    }
}
