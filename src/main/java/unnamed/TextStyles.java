package unnamed;

/**
 * The app's text styles under the copy's other name (ThemeStyles.localTextStyles, the same local as
 * textStyles): the caption style of AppTypography. TextStyle is the same styles under its name.
 */
public class TextStyles {
    public final androidx.compose.ui.text.TextStyle caption;

    TextStyles(AppTypography typography) {
        this.caption = typography.caption;
    }
}
