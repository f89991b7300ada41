/*
 * Wraps Compose's FontWeight for the app's text styles: the constructor hands a served weight to
 * the base class, and the static FontWeights fields give fixed weights under many names, several
 * sharing one weight.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * The served FontWeight under the copy's name; the base of FontWeights. The readers named one served
 * weight several ways; each name below is the weight its texts show.
 */
public class BodyStyle extends os2 {
    /**
     * Package-private, so only this package builds one directly.
     */
    BodyStyle(FontWeight served) {
        super(served);
    }

    /**
     * Each field builds its own FontWeights, so two names with the same weight are still separate
     * objects.
     */
    public static final FontWeights NORMAL = new FontWeights(FontWeight.Companion.getNormal());
    public static final FontWeights medium = new FontWeights(FontWeight.Companion.getMedium());
    public static final FontWeights mediumWeight = new FontWeights(FontWeight.Companion.getMedium());
    /**
     * SMALL is medium weight, like medium and mediumWeight.
     */
    public static final FontWeights SMALL = new FontWeights(FontWeight.Companion.getMedium());
    /**
     * SEMI_BOLD through DEFAULT_STYLE are all semi-bold, so DEFAULT here means semi-bold, not
     * normal.
     */
    public static final FontWeights SEMI_BOLD = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights semiBold = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights TITLE = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights HEADING = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights EMPHASIS = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights emphasis = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights emphasized = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights DEFAULT = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights DEFAULT_STYLE = new FontWeights(FontWeight.Companion.getSemiBold());
    /**
     * BOLD and strongWeight are the only bold names.
     */
    public static final FontWeights BOLD = new FontWeights(FontWeight.Companion.getBold());
    public static final FontWeights strongWeight = new FontWeights(FontWeight.Companion.getBold());
}
