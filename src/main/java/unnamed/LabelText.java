package unnamed;

/** TextLambda under the name OccasionChips builds it by (kind 19, an occasion chip's label). */
public final class LabelText extends TextLambda {
    public LabelText(String text, byte kind) {
        super(text, kind);
    }
}
