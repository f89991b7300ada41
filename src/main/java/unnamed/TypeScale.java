package unnamed;

/**
 * The app's text styles under the copy's name TypeScale, the most derived of the theme's style chain
 * (see TextStyles): what AppTheme provides through ThemeStyles.TYPOGRAPHY.
 */
public class TypeScale extends TextStyle {
    /** Amounts and headlines: material3's headlineSmall. */
    public final TextStyle2 headline;
    /** Body text: material3's bodyMedium. */
    public final TextStyle2 body;

    public TypeScale(AppTypography typography, androidx.compose.material3.Typography material) {
        super(typography, material);
        this.headline = f;
        this.body = bodyStyle;
    }
}
