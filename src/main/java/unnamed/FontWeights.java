package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * The served FontWeight under the copy's name, the most derived of its names (os2, BodyStyle): the
 * type of every weight the copy names.
 */
public final class FontWeights extends BodyStyle {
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

    public static final FontWeights bold = new FontWeights(FontWeight.Companion.getBold());
}
