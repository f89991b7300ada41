package unnamed;

/** The app's theme as the drop card reads it: the current colours (ColorLocals.COLORS) and a background in them. */
public final class ThemeValues {
    private ThemeValues() {
    }

    /** The colours that the app's root (AppTheme) provides here. */
    public static SparksTheme currentTheme(Composer composer) {
        return (SparksTheme) composer.consume(ColorLocals.COLORS);
    }

    /** The served Modifier.background(color, shape). */
    public static UiModifier background(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }
}
