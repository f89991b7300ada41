package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** The served TextStyle under the copy's scrambled name, with the served constructor. */
public class yj7 extends FontStyleSpec {
    yj7(androidx.compose.ui.text.TextStyle served) {
        super(served);
    }

    /**
     * The served TextStyle(color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign,
     * lineHeight); a set bit of defaults (the served constructor's: 0 color, 1 font size, 2 weight,
     * 5 family, 7 letter spacing, 15 alignment, 17 line height) leaves that value unspecified.
     */
    public yj7(long color, long fontSize, Object fontWeight, long letterSpacing, FontFamily fontFamily, int textAlign, long lineHeight, int defaults) {
        this(ComposeTextNamesKt.servedTextStyle(color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, defaults));
    }
}
