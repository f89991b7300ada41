package unnamed;

/**
 * The app's text styles under the copy's name TextStyle (the theme's style chain, see TextStyles):
 * the app's styles of AppTypography, and under the copy's letters the served material3 typography's
 * (l bodySmall, f headlineSmall).
 */
public class TextStyle extends TextStyles {
    public final androidx.compose.ui.text.TextStyle titleStyle;
    public final androidx.compose.ui.text.TextStyle captionStyle;
    /** The app's small style. */
    public final TextStyle2 small;
    /** Labels: the app's label style. */
    public final TextStyle2 labelStyle;
    /** Notes: the app's caption style. */
    public final androidx.compose.ui.text.TextStyle lineHeight;
    /** A title line (the app's title style). */
    public final TextStyle2 color;
    public final TextStyle2 l;
    public final TextStyle2 f;
    /** A menu item's label: material3's labelLarge. */
    public final TextStyle2 style;
    /** Body text: material3's bodyMedium. */
    public final TextStyle2 bodyStyle;

    public TextStyle(AppTypography typography, androidx.compose.material3.Typography material) {
        super(typography);
        this.titleStyle = typography.title;
        this.captionStyle = typography.caption;
        this.small = new TextStyle2(typography.small);
        this.labelStyle = new TextStyle2(typography.label);
        this.lineHeight = typography.caption;
        this.color = title;
        this.l = new TextStyle2(material.getBodySmall());
        this.f = new TextStyle2(material.getHeadlineSmall());
        this.style = new TextStyle2(material.getLabelLarge());
        this.bodyStyle = new TextStyle2(material.getBodyMedium());
    }
}
