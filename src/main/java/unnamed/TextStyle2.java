package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** The served TextStyle under the copy's name; what the copy's text-style producers give. */
public class TextStyle2 extends yj7 {
    TextStyle2(androidx.compose.ui.text.TextStyle served) {
        super(served);
    }

    /**
     * The served TextStyle.copy: the copy passes color, fontSize, fontWeight, fontFamily,
     * letterSpacing, lineHeight and textAlign; a set bit i of defaults keeps the style's own value
     * of the i-th of them.
     */
    public static TextStyle2 copy(Object style, long color, long fontSize, Object fontWeight, FontFamily fontFamily, long letterSpacing, long lineHeight, Object textAlign, int defaults) {
        return new TextStyle2(ComposeTextNamesKt.copyServedTextStyle(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textAlign, defaults));
    }

    /**
     * The served TextStyle of the copy's shortened constructor (ClipFeed.kt's defaultStyle): color,
     * fontSize, fontWeight, letterSpacing, shadow, textAlign and lineHeight, with the served
     * constructor's default bits (0, 1, 2, 7, 13, 15 and 17 for these); a set bit keeps that default.
     */
    public TextStyle2(long color, long fontSize, Object fontWeight, long letterSpacing, StrokeStyle shadow, int textAlign, long lineHeight, int defaults) {
        super(ComposeTextNamesKt.servedTextStyle(color, fontSize, fontWeight, letterSpacing, shadow, textAlign, lineHeight, defaults));
    }
}
