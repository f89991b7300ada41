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

/** The served FontWeight under the copy's scrambled name; the base of BodyStyle and FontWeights. */
class os2 {
    public final FontWeight served;

    os2(FontWeight served) {
        this.served = served;
    }

    // The scrambled companion fields: e0 is the bold weight the badges use (SemiBold), d0 the one
    // step lighter (Medium), f0 Bold, Z the plain text's Normal. Each name makes its own instance
    // (equal by the served weight), so that no class of the chain reads another's fields while
    // the chain is being initialised.
    public static final FontWeights Z = new FontWeights(FontWeight.Companion.getNormal());
    public static final FontWeights d0 = new FontWeights(FontWeight.Companion.getMedium());
    public static final FontWeights e0 = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights f0 = new FontWeights(FontWeight.Companion.getBold());

    @Override
    public boolean equals(Object other) {
        return other instanceof os2 && served.equals(((os2) other).served);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}

/**
 * The served FontWeight under the copy's name; the base of FontWeights. The readers named one served
 * weight several ways; each name below is the weight its texts show.
 */
class BodyStyle extends os2 {
    BodyStyle(FontWeight served) {
        super(served);
    }

    public static final FontWeights NORMAL = new FontWeights(FontWeight.Companion.getNormal());
    public static final FontWeights medium = new FontWeights(FontWeight.Companion.getMedium());
    public static final FontWeights mediumWeight = new FontWeights(FontWeight.Companion.getMedium());
    public static final FontWeights SMALL = new FontWeights(FontWeight.Companion.getMedium());
    public static final FontWeights SEMI_BOLD = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights semiBold = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights TITLE = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights HEADING = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights EMPHASIS = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights emphasis = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights emphasized = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights DEFAULT = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights DEFAULT_STYLE = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights BOLD = new FontWeights(FontWeight.Companion.getBold());
    public static final FontWeights strongWeight = new FontWeights(FontWeight.Companion.getBold());
}

/**
 * The served FontWeight under the copy's name, the most derived of its names (os2, BodyStyle): the
 * type of every weight the copy names.
 */
final class FontWeights extends BodyStyle {
    FontWeights(FontWeight served) {
        super(served);
    }

    public static final FontWeights MEDIUM = new FontWeights(FontWeight.Companion.getMedium());
    public static final FontWeights Medium = new FontWeights(FontWeight.Companion.getMedium());
    public static final FontWeights link = new FontWeights(FontWeight.Companion.getMedium());
    public static final FontWeights SemiBold = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights label = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights subtitle = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights STRONG = new FontWeights(FontWeight.Companion.getBold());
}

/**
 * The served TextAlign under the copy's scrambled name, by the served value: 1 Left, 2 Right,
 * 3 Center, 4 Justify, 5 Start, 6 End. The base of TextAlign, TextAlignment, TextLineStyle and
 * TextSemantics.
 */
class tf7 {
    public final int value;

    public tf7(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof tf7 && value == ((tf7) other).value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}

/** The served TextAlign under the copy's name (new TextAlign(3) is Center). */
class TextAlign extends tf7 {
    public TextAlign(int value) {
        super(value);
    }
}

/** The served TextAlign under the copy's name. */
class TextAlignment extends TextAlign {
    public TextAlignment(int value) {
        super(value);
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

