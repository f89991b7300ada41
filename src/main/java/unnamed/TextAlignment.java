package unnamed;

/** The served TextAlign under the copy's name. */
public class TextAlignment extends TextAlign {
    public TextAlignment(int value) {
        super(value);
    }
}
