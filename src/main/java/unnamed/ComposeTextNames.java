package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/*
 * Hands the Compose copy's names for ui-text's values on to the served ones (androidx.compose.ui.text
 * 1.9): font weights, text alignment, text styles and font families. The served FontWeight and
 * TextStyle are final classes, so the copy's names for them are small wrappers that hold the served
 * value in `served`; one type under several names is one chain of classes, and producers give the
 * most derived one. TextAlign is a value class whose constructor Java can't call, so the copy's
 * names for it keep the int value that the served TextAlign is made from. The composables that take
 * these (TextBlock and the other Text names) are in ComposeTextNames.kt and accept the served values
 * as well as these. Kotlin does not see a package-private class of a Java file of another name, so it
 * reads these through the public ComposeTextNames.
 */

/** What ComposeTextNames.kt reads of the copy's text values. */
public final class ComposeTextNames {
    private ComposeTextNames() {
    }

    /** The served FontWeight of a weight argument: the served one, or the copy's wrapper of it. */
    public static FontWeight weight(Object weight) {
        if (weight == null || weight instanceof FontWeight) {
            return (FontWeight) weight;
        }
        return ((os2) weight).served;
    }

    /** The value of the copy's text alignment, or null when align is none of the copy's. */
    public static Integer alignValue(Object align) {
        return align instanceof tf7 ? ((tf7) align).value : null;
    }

    /** The served TextStyle of a style argument: the served one, or the copy's wrapper of it. */
    public static androidx.compose.ui.text.TextStyle style(Object style) {
        if (style == null || style instanceof androidx.compose.ui.text.TextStyle) {
            return (androidx.compose.ui.text.TextStyle) style;
        }
        return ((TextAppearance) style).served;
    }

    /** The copy's TextStyle2 of a served style. */
    public static Object textStyle2(androidx.compose.ui.text.TextStyle style) {
        return new TextStyle2(style);
    }
}

/** The served TextAlign under the copy's name. */
class TextLineStyle extends TextAlignment {
    public TextLineStyle(int value) {
        super(value);
    }
}

/** The served TextAlign under the copy's name. */
class TextSemantics extends TextLineStyle {
    public TextSemantics(int value) {
        super(value);
    }
}

/** The copy's holder of the served generic font families. */
final class FontFamilies {
    private FontFamilies() {
    }

    public static final FontFamily Monospace = FontFamily.Companion.getMonospace();
}

/**
 * The served material3 Typography under the copy's scrambled name (field served), with the style
 * the copy reads: l, the small body text (bodySmall).
 */
final class it7 {
    final androidx.compose.material3.Typography served;
    final androidx.compose.ui.text.TextStyle l;

    it7(androidx.compose.material3.Typography served) {
        this.served = served;
        this.l = served.getBodySmall();
    }
}

/** The served material3 LocalTypography under the copy's scrambled name: a gives the current one as it7. */
final class kt7 {
    private kt7() {
    }

    static final androidx.compose.runtime.ProvidableCompositionLocal<it7> a = androidx.compose.runtime.CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new it7(scope.getCurrentValue(androidx.compose.material3.TypographyKt.getLocalTypography())));
}

/** ui-text's StaticLayoutFactory range checks: a failed check is an IllegalArgumentException. */
final class LayoutChecks {
    private LayoutChecks() {
    }

    static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

/** ui-text's StaticLayoutFactory33: the line break style and word style (API 33). */
final class Api33Helper {
    private Api33Helper() {
    }

    static void setLineBreakConfig(android.text.StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        builder.setLineBreakConfig(new android.graphics.text.LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
    }
}

/** ui-text's StaticLayoutFactory35: widths from the advances, not the glyph bounds (API 35). */
final class Api35Helper {
    private Api35Helper() {
    }

    static void apply(android.text.StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}

