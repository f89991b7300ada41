package unnamed;

/**
 * The app's text styles under the copy's name (what ThemeStyles.textStyles gives): the served
 * styles of AppTypography under the names the Java UI reads.
 */
public final class TextStyle extends TextStyles {
    public final androidx.compose.ui.text.TextStyle titleStyle;
    public final androidx.compose.ui.text.TextStyle captionStyle;

    public TextStyle(AppTypography typography) {
        super(typography);
        this.titleStyle = typography.title;
        this.captionStyle = typography.caption;
    }
}
